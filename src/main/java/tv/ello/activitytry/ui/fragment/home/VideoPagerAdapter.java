/*
 * Gives a view pager three fragments, one per video type in TYPES. Each fragment shows a
 * horizontal RecyclerView of home videos fetched through the REST client. Each page fragment
 * builds a BaseConnector whose loadMore records the requested page, shows the adapter's loading
 * state and requests that page. The shared callback then resets the list for page 1 or appends for
 * later pages, and drops results that arrive after the view is gone.
 */
package tv.ello.activitytry.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.GsonModels.home.VideosResponse;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.fragment.home.adapters.HomeVideoAdapter;
import tv.ello.adapter.base.BaseConnector;

/**
 * The three video pages of the home screen. Their order matches the home tabs and the sections of
 * the full video list that "see more" opens at the same position: new, popular, emerging.
 */
public class VideoPagerAdapter extends FragmentPagerAdapter {

    /**
     * The index in this array is the pager position, and getCount follows its length, so adding a
     * type adds a page.
     */
    private static final String[] TYPES = {"new", "popular", "emerging"};

    public VideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to 2; position 1, for example, gives a page of "popular" videos.
        return VideoPageFragment.newInstance(TYPES[position]);
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }

    /**
     * A horizontal list of the home videos of one type, loaded page by page.
     */
    public static class VideoPageFragment extends Fragment {

        /**
         * Read from the arguments in each onCreateView.
         */
        private String type;
        /**
         * The last page requested; the callback reads it to tell a first load from a later one.
         */
        private int page;
        /**
         * Recreated with every view; the callback always uses the current one.
         */
        private BaseConnector<VideosResponse.ItemsEntity> connector;

        public static VideoPageFragment newInstance(String type) {
            Bundle args = new Bundle();
            args.putString("type", type);
            VideoPageFragment fragment = new VideoPageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            type = getArguments().getString("type");
            RecyclerView list = new RecyclerView(getContext());
            final HomeVideoAdapter adapter = new HomeVideoAdapter(getContext());
            adapter.enableEmptyHolder(R.string.empty_layout);
            connector = new BaseConnector<VideosResponse.ItemsEntity>(list, adapter,
                    new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)) {
                @Override
                public void loadMore(int page) {
                    // Stored before the request is sent, because the shared callback compares it
                    // with 1 when the response arrives.
                    VideoPageFragment.this.page = page;
                    adapter.startLoading();
                    ElloTvRestClient.get().getHomeVideos(type, page, videosResponse);
                }
            };
            // Starts at page 1, so the first response replaces whatever the adapter held.
            connector.loadMore(1);
            return list;
        }

        /**
         * One callback serves every request; which page a reply belongs to is read from the page
         * field when the reply arrives.
         */
        private Callback<BaseResponse<VideosResponse>> videosResponse = new Callback<BaseResponse<VideosResponse>>() {
            @Override
            public void success(BaseResponse<VideosResponse> data, Response response) {
                // A reply that arrives after the view is destroyed is ignored, since the
                // connector's list is gone.
                if (getView() != null) {
                    // Page 1 replaces the list; any other page appends.
                    if (data != null && data.getData() != null && data.getData().getItems() != null) {
                        if (page == 1)
                            connector.onLoadedWithReset(data.getData().getItems());
                        else
                            connector.onLoaded(data.getData().getItems());
                    } else
                        connector.showError(getString(R.string.error_loading_unknown));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures are also dropped once the view is gone; otherwise the connector shows
                // the Retrofit error.
                if (getView() != null)
                    connector.showError(error);
            }
        };
    }
}
