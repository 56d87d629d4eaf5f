/*
 * Lists the user's playlists in a drag-and-drop list, with loading, empty and error states.
 * onCreateView binds the views, sets up the adapter on the shared mData and adds a toolbar into
 * holderBack. onResume registers on EventBus and calls loadPage, which shows the progress holder
 * and requests the playlists. retrofitCallback fills mData and picks which state holder is
 * visible, but only while the fragment is resumed. Tapping a row posts events that open the
 * playlist, the reload and error holders retry, and a ResetUserLibraryPlaylist event reloads the
 * list.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import tv.ello.GsonModels.UserLibraryPlaylists;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.UserLibraryPlaylistAdapter;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.MaximiseVideoHolder;
import tv.ello.bus.ResetUserLibraryPlaylist;
import tv.ello.dialogs.CreateNewEmptyPlayListDialog;
import tv.ello.utils.Connection;

public class UserLibraryPlaylistsFragment extends Fragment {
    @BindView(android.R.id.list)
    DynamicListView list;


    @BindView(R.id.progress_holder)
    RelativeLayout progressHolder;

    @BindView(R.id.holder_error)
    LinearLayout holderError;

    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.empty_reload)
    LinearLayout emptyReload;


    @BindView(R.id.empty)
    LinearLayout emptyHolder;

    @BindView(R.id.empty_error)
    LinearLayout emptyError;

    @BindView(R.id.tvCreateEmptyPlaylist)
    TextView tvCreateEmptyPlaylist;



    @BindView(R.id.holder_back)
    RelativeLayout holderBack;


    Unbinder unbinder;


    /**
     * Passed to the adapter by reference, so any change here shows only after
     * notifyDataSetChanged.
     */
    ArrayList<UserLibraryPlaylists.DataEntity.ItemsEntity> mData = new ArrayList<>();

    UserLibraryPlaylistAdapter mAdapter;

    private int oldDragPosition = 0;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_library_playlists, container, false);


        unbinder = ButterKnife.bind(this, v);

        // The adapter receives the fragment manager and the same mData list this fragment fills.
        mAdapter = new UserLibraryPlaylistAdapter(getActivity(), getFragmentManager(), mData);

        list.enableDragAndDrop();

        // A long press starts a drag at the pressed row. Returning true consumes it, so no click
        // follows.
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                list.startDragging(position);
                return true;
            }
        });




        list.setAdapter(mAdapter);
        list.setChoiceMode(DynamicListView.CHOICE_MODE_SINGLE);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // With no connection the tap does nothing. With data present, the first event
                // carries the row's playlist id and title, and the second maximises the video
                // holder.
                if (Connection.check(getActivity())) {
                    if (mData != null && mData.size() > 0) {
                        EventBus.getDefault().post(new ChangeDragViewBody(4, mData.get(i).getId(), true, mData.get(i).getTitle()));
                        //open inside user playlist
                        EventBus.getDefault().post(new MaximiseVideoHolder());
                    } else {
                        // Reached when mData is empty, so a toast appears instead of an open.
                        Toast.makeText(getActivity(), R.string.error_loading_data, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


        // Inflating with holderBack as root attaches the toolbar and returns holderBack itself, so
        // the cast works because holderBack is a RelativeLayout.
        RelativeLayout title = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.toolbar_library_sub, holderBack);

        title.findViewById(R.id.icon_back).setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) title.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.playlists));

        return v;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Registering before loadPage means a reset event posted during the load is still
        // delivered.
        EventBus.getDefault().register(this);
        loadPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void loadPage() {
        // Cleared first because the response appends to mData. Without this, each resume would
        // duplicate the rows. The adapter is notified right away so it never sees a silent change.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        // Only the progress holder is visible while the request runs; the callback decides the
        // final state.
        progressHolder.setVisibility(View.VISIBLE);
        emptyHolder.setVisibility(View.GONE);
        holderError.setVisibility(View.GONE);
        ElloTvRestClient.get().getLibraryPlaylists(retrofitCallback);
    }


    Callback<UserLibraryPlaylists> retrofitCallback = new Callback<UserLibraryPlaylists>() {
        @Override
        public void success(UserLibraryPlaylists s, Response response) {
            // Results that arrive when the fragment is not resumed are dropped, because unbind may
            // already have nulled the views.
            if (isResumed()) {
                progressHolder.setVisibility(View.GONE);
                holderError.setVisibility(View.GONE);
                if (s != null) {
                    // The progress holder is hidden in every branch. A null body or a false status
                    // shows the error holder instead of the list.
                    if (s.getStatus()) {
                        mData.clear();
                        // Each item stores its index in the response; the third playlist gets
                        // inner position 2.
                        for (int i = 0; i < s.getData().getItems().size(); i++) {
                            UserLibraryPlaylists.DataEntity.ItemsEntity item = s.getData().getItems().get(i);
                            item.setInnerPosition(i);
                            mData.add(item);
                        }
                        mAdapter.notifyDataSetChanged();

                        // An empty but successful response shows the empty holder, which offers
                        // reload and playlist creation.
                        if (mData.size() == 0) {
                            emptyHolder.setVisibility(View.VISIBLE);
                        } else {
                            emptyHolder.setVisibility(View.GONE);
                        }
                    } else {
                        holderError.setVisibility(View.VISIBLE);
                    }
                } else holderError.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // On failure, the empty holder is hidden too, so only the error holder shows.
            if (isResumed()) {
                progressHolder.setVisibility(View.GONE);
                emptyHolder.setVisibility(View.GONE);
                holderError.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick({R.id.holder_back, R.id.empty_reload, R.id.empty_error, R.id.tvCreateEmptyPlaylist})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.holder_back:
                // Pops only the top entry, returning to the screen this fragment was added over.
                getFragmentManager().popBackStackImmediate();
                break;
            case R.id.empty_reload:
                loadPage();
                break;
            case R.id.empty_error:
                loadPage();
                break;
            case R.id.tvCreateEmptyPlaylist:
                // The dialog is shown with the fragment manager under the tag dialog.
                DialogFragment dialogFragment = new CreateNewEmptyPlayListDialog();
                dialogFragment.show(getFragmentManager(), "dialog");
                break;

        }
    }


    /**
     * Clears mData and then reloads. loadPage clears again and notifies the adapter, so the list
     * is empty until the response arrives.
     */
    public void onEvent(ResetUserLibraryPlaylist e) {
        mData.clear();
        loadPage();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why retrofitCallback checks isResumed before touching
        // views.
        unbinder.unbind();
    }
}
