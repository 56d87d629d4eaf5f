/*
 * Shows a paged list of the user's library videos in a draggable list, with progress, empty and
 * error states. Each onResume clears the list and requests page 1. retrofitCallback appends each
 * delivered page, and after its first response it installs loadMoreListener to fetch the next page
 * near the end of the list. Every request goes through callbackFor, which tags it with the
 * loadGeneration current when it was sent. Replies to requests made before the latest reload are
 * dropped before they reach retrofitCallback, and isLoadingMore stops the scroll path from sending
 * a second request while one is pending.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.UserLibraryVideos;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.UserLibraryVideosAdapter;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.OpenVideo;
import tv.ello.bus.ResetUserLibraryPlaylist;

@Deprecated
public class UserLibraryVideosFragment extends Fragment {
	Unbinder unbinder;
	@BindView(android.R.id.list)
	DynamicListView list;
	UserLibraryVideosAdapter mAdapter;

	@BindView(R.id.progressHolder)
	RelativeLayout progressHolder;

	/**
	 * Items shown so far, in page order; loadPage clears it and each delivered page extends it.
	 */
	ArrayList<UserLibraryVideos.DataEntity.ItemsEntity> mData = new ArrayList<>();

	@BindView(R.id.emptyHolder)
	LinearLayout emptyHolder;
	/**
	 * Typed RelativeLayout here; the header is inflated into it, and a click on it pops the back
	 * stack.
	 */
	@BindView(R.id.holderBack)
    RelativeLayout holderBack;
	@BindView(R.id.emptyReload)
	LinearLayout emptyReload;
	@BindView(R.id.tvError)
	TextView tvError;

	@BindView(R.id.emptyError)
	LinearLayout emptyError;

	@BindView(R.id.holderError)
	LinearLayout holderError;

	View footer;

	/**
	 * Page number the server last reported; onScroll compares it with totalPages to decide whether
	 * another page exists.
	 */
	int currentPage = 1;
	int totalPages = 2;
	boolean isLoadingMore = false;
	/**
	 * Raised by each loadPage; a reply is applied only if its request was sent under the current
	 * value.
	 */
	int loadGeneration = 0;

	/**
	 * Wraps retrofitCallback for a single request. For example, a next-page request sent at
	 * generation 2 whose reply arrives after a reload raised the counter to 3 is dropped, whether
	 * it succeeds or fails.
	 */
	private Callback<UserLibraryVideos> callbackFor(final int generation) {
		return new Callback<UserLibraryVideos>() {
			@Override
			public void success(UserLibraryVideos userLibraryVideos, Response response) {
				if (generation == loadGeneration) retrofitCallback.success(userLibraryVideos, response);
			}

			@Override
			public void failure(RetrofitError error) {
				if (generation == loadGeneration) retrofitCallback.failure(error);
			}
		};
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_userlibraryvideos, container, false);
		unbinder = ButterKnife.bind(this, v);

		// The adapter is given mData, and each change to mData in this class is followed by
		// notifyDataSetChanged.
		mAdapter = new UserLibraryVideosAdapter(getActivity(), mData, true);
		// Inflated against list only for its layout params; onResume attaches it as a footer.
		footer = inflater.inflate(R.layout.item_paginationprogress, list, false);
		list.setFooterDividersEnabled(false);

        list.enableDragAndDrop();
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // a long press starts dragging the item
                list.startDragging(position);
                return true;
            }
        });


        list.setAdapter(mAdapter);
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past mData.size() belong to the footer row, which has no item
                // behind it.
                if (position >= mData.size()) return;
                EventBus.getDefault().post(new ChangeDragViewBody(1,mData.get(position).getSlug()));
                EventBus.getDefault().post(new OpenVideo(mData.get(position).getSlug()));


            }
        });

        // With a non-null root, inflate attaches the header to holderBack and returns holderBack
        // itself, so the cast matches that field's RelativeLayout type.
        RelativeLayout headerSetting = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.part_headeraddplaylist, holderBack);
        headerSetting.findViewById(R.id.vAddPlaylist).setVisibility(View.VISIBLE);
        TextView pageTitle = (TextView) headerSetting.findViewById(R.id.headerTitle);
        pageTitle.setText(getString(R.string.userprofilefoldervideos));

        return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Added on each resume and removed on each pause, so the footer is never added twice.
		list.addFooterView(footer);
		mAdapter.notifyDataSetChanged();
		loadPage();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			list.removeFooterView(footer);
		}catch (ClassCastException x) {
			Log.e("mcheck", "list error: "+x.getMessage());
		}
		mAdapter.notifyDataSetChanged();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Gives the EventBus registration in onResume a handler; events of this type are received and
	 * ignored.
	 */
	public void onEvent(ResetUserLibraryPlaylist event){
	}

	/**
	 * Resets to an empty list with the progress view showing, then requests page 1; isLoadingMore
	 * stays set until a current reply arrives.
	 */
	private void loadPage() {
		mData.clear();
		mAdapter.notifyDataSetChanged();
		progressHolder.setVisibility(View.VISIBLE);
		emptyHolder.setVisibility(View.GONE);
		holderError.setVisibility(View.GONE);
		isLoadingMore = true;
		// Raised before the request, so only the new page 1 reply and later scroll requests carry
		// the current generation.
		loadGeneration++;
		ElloTvRestClient.get().getLibraryVideos(1, callbackFor(loadGeneration));
	}

	Callback<UserLibraryVideos> retrofitCallback = new Callback<UserLibraryVideos>() {
		@Override
		public void success(UserLibraryVideos userLibraryVideos, Response response) {
			// Still needed, because a current-generation reply can arrive after onPause.
			if (!isResumed()) return;
			isLoadingMore = false;
			progressHolder.setVisibility(View.GONE);
			holderError.setVisibility(View.GONE);
			footer.setVisibility(View.GONE);

			if (userLibraryVideos != null) {
				if (userLibraryVideos.getStatus()) {
					currentPage = userLibraryVideos.getData().getCurrentPage();
					totalPages = userLibraryVideos.getData().getNumPages();
					for (int i = 0; i < userLibraryVideos.getData().getItems().size(); i++) {
						UserLibraryVideos.DataEntity.ItemsEntity itemsEntity = userLibraryVideos.getData().getItems().get(i);
						// Each item records its index in mData; with 20 items held, the new page's
						// items get 20, 21 and so on.
						itemsEntity.setInnerPosition(mData.size());
						mData.add(itemsEntity);
					}
                    mAdapter.notifyDataSetChanged();
					// The empty view appears only when nothing at all has been loaded.
					emptyHolder.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
				} else holderError.setVisibility(View.VISIBLE);
			} else holderError.setVisibility(View.VISIBLE);


			// Paging can start only after the first response, because this listener is installed
			// here.
			list.setOnScrollListener(loadMoreListener);
		}

		@Override
		public void failure(RetrofitError error) {
			// A current-generation failure on any page hides the spinners and shows the error
			// view.
			if (!isResumed()) return;
			isLoadingMore = false;
			progressHolder.setVisibility(View.GONE);
			emptyHolder.setVisibility(View.GONE);
			holderError.setVisibility(View.VISIBLE);
			footer.setVisibility(View.GONE);
		}
	};

	AbsListView.OnScrollListener loadMoreListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(final AbsListView view, final int scrollState) {

		}

		@Override
		public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
			// With currentPage 1 and totalPages 3, a fetch is allowed; at 3 of 3, the footer is
			// hidden.
			if (currentPage < totalPages) {

				// totalItemCount includes the footer row. With 20 items it is 21, so the fetch
				// starts once the first visible row is 11 or more.
				if (firstVisibleItem >= (totalItemCount - 10) && !isLoadingMore) {
					footer.setVisibility(View.VISIBLE);
					isLoadingMore = true;
					// Tagged with the current generation, so a reload before this reply arrives
					// cancels its effect.
					ElloTvRestClient.get().getLibraryVideos(currentPage + 1, callbackFor(loadGeneration));
				}
			} else
			footer.setVisibility(View.GONE);
		}
	};

	@OnClick({R.id.holderBack, R.id.emptyReload, R.id.emptyError})
	public void myClick(View v){
		switch (v.getId()){
			case R.id.holderBack:
				// Pops the back stack at once, removing this screen.
				getFragmentManager().popBackStackImmediate();
				break;
			case R.id.emptyError:
				loadPage();
				break;
			case R.id.emptyReload:
				loadPage();
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields and their click listeners.
		unbinder.unbind();
	}

}
