/*
 * Shows a paged list of the user's library shows in a draggable list, with progress, empty and
 * error states. Each onResume clears the list and asks the REST client for page 1.
 * retrofitCallback appends each accepted page to mData, and after its first response it installs
 * loadMoreListener, which asks for the next page when the user scrolls near the end. isLoadingMore
 * stops the scroll path from sending a second request while one is pending. requestedPage lets the
 * callback drop successful pages other than the last one asked for, and item clicks post two
 * EventBus events carrying the item's slug.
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
public class UserLibraryShowsFragment extends Fragment {
	Unbinder unbinder;
	@BindView(android.R.id.list)
	DynamicListView list;
	UserLibraryVideosAdapter mAdapter;

	@BindView(R.id.progressHolder)
	RelativeLayout progressHolder;

	/**
	 * Items shown so far, in page order; cleared on every full reload and extended by each
	 * accepted page.
	 */
	ArrayList<UserLibraryVideos.DataEntity.ItemsEntity> mData = new ArrayList<>();

	@BindView(R.id.emptyHolder)
	LinearLayout emptyHolder;
	@BindView(R.id.holderBack)
    LinearLayout holderBack;
	@BindView(R.id.emptyReload)
	LinearLayout emptyReload;
	@BindView(R.id.tvError)
	TextView tvError;
	@BindView(R.id.emptyError)
	LinearLayout emptyError;

	@BindView(R.id.holderError)
	LinearLayout holderError;

	/**
	 * Pagination spinner, added as a list footer in onResume and removed in onPause; visible only
	 * while a next page is being fetched.
	 */
	View footer;

	/**
	 * Page number the server last reported; onScroll compares it with totalPages to decide whether
	 * another page exists.
	 */
	int currentPage = 1;
	int totalPages = 2;
	/**
	 * Set while a request is out so onScroll does not send another; both callbacks clear it.
	 */
	boolean isLoadingMore = false;
	/**
	 * Page of the most recent request. Successful responses for any other page are dropped.
	 */
	int requestedPage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_userlibrary, container, false);
		unbinder = ButterKnife.bind(this, v);

		// The adapter is given mData, and each change to mData in this class is followed by
		// notifyDataSetChanged.
		mAdapter = new UserLibraryVideosAdapter(getActivity(), "shows", mData);
		// Inflated against list only for its layout params and not attached; onResume adds it as a
		// footer.
		footer = inflater.inflate(R.layout.item_paginationprogress, list, false);
		list.setFooterDividersEnabled(false);

        list.enableDragAndDrop();
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // a long press starts dragging the item
                list.startDragging(position);
                // Returning true consumes the long press so no item click follows it.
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
        // itself, so the cast matches that field's LinearLayout type.
        LinearLayout headerSetting = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.part_headeraddplaylist, holderBack);
        headerSetting.findViewById(R.id.vAddPlaylist).setVisibility(View.VISIBLE);
        TextView pageTitle = (TextView) headerSetting.findViewById(R.id.headerTitle);
        pageTitle.setText(getString(R.string.userprofilefoldershows));

        return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Added on each resume and removed on each pause, so the footer is never added twice.
		list.addFooterView(footer);
		mAdapter.notifyDataSetChanged();
		// Each resume discards the current items and starts again from page 1.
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
	 * Gives the EventBus registration in onResume a handler; these events arrive between onResume
	 * and onPause and are ignored.
	 */
	public void onEvent(ResetUserLibraryPlaylist event){
        // nothing to do here
	}

	/**
	 * Resets to an empty list with the progress view showing, then requests page 1. Setting
	 * isLoadingMore blocks onScroll, and requestedPage = 1 makes the callback drop any later page
	 * still in flight.
	 */
	private void loadPage() {
		mData.clear();
		mAdapter.notifyDataSetChanged();
		progressHolder.setVisibility(View.VISIBLE);
		emptyHolder.setVisibility(View.GONE);
		holderError.setVisibility(View.GONE);
		isLoadingMore = true;
		requestedPage = 1;
		ElloTvRestClient.get().getLibraryShows(1, retrofitCallback);
	}

	Callback<UserLibraryVideos> retrofitCallback = new Callback<UserLibraryVideos>() {
		@Override
		public void success(UserLibraryVideos userLibraryVideos, Response response) {
			// Replies that arrive after onPause are ignored, so a paused screen is not updated.
			if (!isResumed()) return;
			// Only valid replies are checked: after a reload sets requestedPage to 1, a late page
			// 3 reply is dropped without touching any view. Null or failed-status replies skip
			// this check and show the error view.
			if (userLibraryVideos != null && userLibraryVideos.getStatus()
					&& userLibraryVideos.getData().getCurrentPage() != requestedPage) return;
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
					// The empty view appears only when nothing at all has been loaded, not when a
					// later page adds no items.
					emptyHolder.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
				} else holderError.setVisibility(View.VISIBLE);
			} else holderError.setVisibility(View.VISIBLE);


			// Paging can start only after the first response, because this listener is installed
			// here; later calls just set the same listener again.
			list.setOnScrollListener(loadMoreListener);
		}

		@Override
		public void failure(RetrofitError error) {
			// Failure has no page check, so any failed request, including a stale one, shows the
			// error view.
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
			// hidden and nothing is requested.
			if (currentPage < totalPages) {

				// totalItemCount includes the footer row. With 20 items it is 21, so the fetch
				// starts once the first visible row is 11 or more.
				if (firstVisibleItem >= (totalItemCount - 10) && !isLoadingMore) {
					footer.setVisibility(View.VISIBLE);
					isLoadingMore = true;
					// Recorded before the call so success accepts exactly this page.
					requestedPage = currentPage + 1;
					ElloTvRestClient.get().getLibraryShows(currentPage + 1, retrofitCallback);
				}
			} else
			footer.setVisibility(View.GONE);
		}
	};

	/**
	 * Only the two reload views act; a holderBack click matches no case.
	 */
	@OnClick({R.id.holderBack, R.id.emptyReload, R.id.emptyError})
	public void myClick(View v){
		switch (v.getId()){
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
