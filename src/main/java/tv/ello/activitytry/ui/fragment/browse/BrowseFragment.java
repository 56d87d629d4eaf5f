/*
 * Hosts the browse screen: a pull-to-refresh layout around a two-column grid fed by BrowseAdapter,
 * loaded from ElloTvRestClient's concierge request. One shared callback serves the first load,
 * retries and pulls, passing data or errors to the adapter and ending the refresh spinner. As the
 * adapter's callback target, the fragment posts playlist clicks on EventBus and opens an
 * ExtendedBrowseFragment for see-all.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.GsonModels.browse.ConciergeResponse;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.adapter.base.BaseConnector;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.OpenPlaylist;

public class BrowseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BrowseAdapter.AdapterCallbacks, BaseConnector.BaseAdapterListener {

    @BindView(R.id.rv_browse)
    RecyclerView rvBrowse;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private Unbinder unbinder;
    private BrowseAdapter browseAdapter;
    private GridLayoutManager layoutManager;


    protected Callback<BaseResponse<ConciergeResponse>> conciergeCallback = new Callback<BaseResponse<ConciergeResponse>>() {
        @Override
        public void success(BaseResponse<ConciergeResponse> conciergeItemsBaseResponse, Response response) {
            // Results are applied only in the resumed state, so a reply arriving after the
            // fragment has paused or lost its view leaves the adapter and views alone.
            if (isResumed()) {
                browseAdapter.setItems(conciergeItemsBaseResponse.getData().getItems());
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed()) {
                browseAdapter.showError(error);
                refreshLayout.setRefreshing(false);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_browse, container, false);
        unbinder = ButterKnife.bind(this, view);

        browseAdapter = new BrowseAdapter(getContext());
        browseAdapter.setRetryListener(this);

        layoutManager = new GridLayoutManager(getContext(), 2);
        // The adapter's lookup gives every row both spans, so rows fill the grid width.
        layoutManager.setSpanSizeLookup(browseAdapter.getSpanSizeLookup());
        rvBrowse.setLayoutManager(layoutManager);
        rvBrowse.setAdapter(browseAdapter);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(this);
        // The loading state is shown before the request starts. Retrofit delivers the callback
        // later on the main thread, so setAdapterCallbacks below still runs before setItems builds
        // the section models that capture it.
        browseAdapter.startLoading();
        ElloTvRestClient.get().getConcierge(conciergeCallback);
        browseAdapter.setAdapterCallbacks(this);
        return view;
    }

    @Override
    public void onResume() {
        // Expects a NavigationDrawerActivity host and an arguments bundle holding a title, which
        // is reported to the activity on every resume.
        super.onResume();
        ((NavigationDrawerActivity) getActivity()).onSectionAttached(getArguments().getString("title"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the callback's resumed check keeps late responses from touching
        // them.
        unbinder.unbind();
    }

    @Override
    public void onPlaylistClick(int playlistId, String title, int section) {
        Log.e("mcheck", "onPlaylistClick:  ");
        // section 2 is the artists section
        EventBus.getDefault().post(new ChangeDragViewBody(3, playlistId, false,
                title, section == 2));
        EventBus.getDefault().post(new OpenPlaylist(playlistId));
    }

    /**
     * Passes the section under "section", adds the new fragment to content_frame while hiding this
     * one, and puts the transaction on the back stack so Back pops it and shows this fragment
     * again.
     */
    @Override
    public void onSeeAll(int section) {
        final Bundle arguments = new Bundle();
        arguments.putInt("section", section);
        final ExtendedBrowseFragment fragment = new ExtendedBrowseFragment();
        fragment.setArguments(arguments);
        getFragmentManager().beginTransaction()
                .addToBackStack(null).setCustomAnimations(R.anim.abc_slide_in_bottom,
                        R.anim.abc_slide_out_bottom, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .add(R.id.content_frame, fragment).hide(this).commit();
    }

    @Override
    public void onRetryClicked() {
        // Puts the adapter back into its loading state before repeating the request.
        browseAdapter.startLoading();
        ElloTvRestClient.get().getConcierge(conciergeCallback);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current rows and relies on the SwipeRefreshLayout spinner,
        // which the callback turns off.
        ElloTvRestClient.get().getConcierge(conciergeCallback);
    }
}
