/*
 * Lists the artists in a user's library in a drag-sortable list and opens an artist's info when a
 * row is tapped. Each onResume adds the footer, registers with EventBus and calls loadPage.
 * loadPage clears the shared mData list, shows the progress view and starts an asynchronous REST
 * request. The callback fills mData or shows the error view, but only while the fragment is
 * resumed. onPause undoes the footer and the EventBus registration, and onDestroyView releases the
 * bound views.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import tv.ello.GsonModels.UserLibraryArtist;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.UserLibraryArtistAdapter;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.bus.ResetUserLibraryPlaylist;

@Deprecated
public class UserLibraryArtistsFragment extends Fragment {

    Unbinder unbinder;
    @BindView(android.R.id.list)
    DynamicListView list;
    @BindView(R.id.progress_holder)
    RelativeLayout progressHolder;
    @BindView(R.id.empty_holder)
    LinearLayout emptyHolder;
    @BindView(R.id.holder_back)
    RelativeLayout holderBack;
    @BindView(R.id.empty_reload)
    LinearLayout emptyReload;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.empty_error)
    LinearLayout emptyError;
    @BindView(R.id.holder_error)
    LinearLayout holderError;

    /**
     * The adapter is given mData itself, so adding or clearing rows in mData only reaches the list
     * once notifyDataSetChanged is called.
     */
    UserLibraryArtistAdapter mAdapter;
    ArrayList<UserLibraryArtist.DataEntity.ItemsEntity> mData = new ArrayList<UserLibraryArtist.DataEntity.ItemsEntity>();
    View footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_library_artists, container, false);

        // Binding must come first: list is null until then, and the footer inflation and listener
        // setup below use it.
        unbinder = ButterKnife.bind(this, v);

        // Inflated with list as parent but not attached, so it gets list layout params; it is
        // attached and removed in onResume and onPause.
        footer = inflater.inflate(R.layout.model_loading_footer_loading_original, list, false);
        mAdapter = new UserLibraryArtistAdapter(getActivity(), mData);

        list.enableDragAndDrop();
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning true consumes the long press, so it starts a drag instead of also
                // counting as a click.
                list.startDragging(position);

                return true;
            }
        });
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes mData directly, so the row's slug is posted in an
                // OpenArtistInfo event for whoever is subscribed.
                EventBus.getDefault().post(new OpenArtistInfo(mData.get(position).getSlug()));

            }
        });

        // With a non-null root, inflate attaches the header to holderBack and returns holderBack
        // itself, which is why the cast to RelativeLayout holds.
        RelativeLayout drawerNavigationPanel = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.inner_navigation_menu_header,
                        holderBack);

        drawerNavigationPanel.findViewById(R.id.img_menu).setVisibility(View.VISIBLE);
        ((TextView) drawerNavigationPanel.findViewById(R.id.tv_user_name)).setText(getString(R.string.user_menu_artists));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeFooterView in onPause so that each resume adds the footer once.
        list.addFooterView(footer);
        mAdapter.notifyDataSetChanged();
        footer.setVisibility(View.GONE);

        // Registered only while resumed; onPause unregisters, so a second register without a pause
        // in between is not expected.
        EventBus.getDefault().register(this);

        // The list is reloaded on every resume, including a return from another screen.
        loadPage();

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            list.removeFooterView(footer);
        } catch (ClassCastException ex) {
            Log.e("mcheck", "list error: " + ex.getMessage());
        }
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives ResetUserLibraryPlaylist events and does nothing with them; it is also the public
     * onEvent method that EventBus looks for when register is called.
     */
    public void onEvent(ResetUserLibraryPlaylist event) {
    }

    //loader
    private void loadPage() {

        // Old rows are dropped before the request, and the adapter is notified right away.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        progressHolder.setVisibility(View.VISIBLE);
        emptyHolder.setVisibility(View.GONE);
        holderError.setVisibility(View.GONE);

        // The call returns at once; results arrive later through retrofitCallback.
        ElloTvRestClient.get().getLibraryArtists(retrofitCallback);
    }

    Callback<UserLibraryArtist> retrofitCallback = new Callback<UserLibraryArtist>() {
        @Override
        public void success(UserLibraryArtist artists, Response response) {
            // Results that arrive after the fragment left the resumed state are dropped, since the
            // views may already be unbound.
            if (!isResumed()) {
                return;
            }

            progressHolder.setVisibility(View.GONE);
            holderError.setVisibility(View.GONE);
            if (artists != null) {
                if (artists.getData() != null) {
                    mData.clear();
                    // The items are copied in server order, and each one is stamped with its
                    // index: for three items the inner positions are 0, 1 and 2.
                    for (int i = 0; i < artists.getData().getItems().size(); i++) {
                        UserLibraryArtist.DataEntity.ItemsEntity item = artists.getData().getItems().get(i);
                        item.setInnerPosition(i);
                        mData.add(item);
                    }
                    mAdapter.notifyDataSetChanged();
                    // An empty but valid response shows the empty view instead of the error view.
                    emptyHolder.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    holderError.setVisibility(View.VISIBLE);

                    // When data is null, the server's message is shown if it has one, and
                    // base_error otherwise.
                    if (!TextUtils.isEmpty(artists.message)) {
                        tvError.setText(artists.message);
                    } else {
                        tvError.setText(R.string.base_error);
                    }
                }
            } else {
                holderError.setVisibility(View.VISIBLE);
                tvError.setText(R.string.base_error);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Same resumed check as success; on failure the error text is left as it was and only
            // the error view is shown.
            if (!isResumed()) {
                return;
            }

            progressHolder.setVisibility(View.GONE);
            emptyHolder.setVisibility(View.GONE);
            holderError.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Both retry views lead to loadPage, and the back holder pops this fragment off the back stack
     * at once.
     */
    @OnClick({R.id.holder_back, R.id.empty_reload, R.id.empty_error})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.holder_back:
                getFragmentManager().popBackStackImmediate();
                break;
            case R.id.empty_reload:
                loadPage();
                break;
            case R.id.empty_error:
                loadPage();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners; after this, no callback code may touch
        // them.
        unbinder.unbind();
    }
}
