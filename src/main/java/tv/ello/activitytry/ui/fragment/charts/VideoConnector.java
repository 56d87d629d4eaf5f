/*
 * Fetches pages of chart videos through ElloTvRestClient and hands the results to BaseConnector's
 * loading and error handling. loadMore starts the request for a page, and videoCallBack receives
 * the outcome asynchronously. Results and failures are both dropped when the owning fragment is
 * null or not resumed.
 */
package tv.ello.activitytry.ui.fragment.charts;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.ArtistVideosContainerGSON;
import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.adapter.base.BaseConnector;
import tv.ello.R;

class VideoConnector extends BaseConnector<ArtistVideosGSON> {

    Fragment fragment;

    VideoConnector(RecyclerView list,BaseAdapter<ArtistVideosGSON> adapter,  RecyclerView.LayoutManager layoutManager,Fragment fragment) {
        super(list, adapter, layoutManager);
        this.fragment=fragment;
    }

    private Callback<ArtistVideosContainerGSON> videoCallBack = new Callback<ArtistVideosContainerGSON>() {
        @Override
        public void success(ArtistVideosContainerGSON data, Response response) {
            // A response that arrives after the fragment paused or left is discarded. This keeps
            // the list from being updated, and getString from being called, outside the resumed
            // state.
            if (fragment == null || !fragment.isResumed())
                return;

            // Both the data wrapper and its item list must be non-null. An empty item list still
            // goes to onLoaded.
            if(data.getData() != null && data.getData().getItems() != null)
                onLoaded(data.getData().getItems());
            else
                showError(fragment.getString(R.string.error_data_conversion));
        }

        @Override
        public void failure(RetrofitError error) {
            if (fragment == null || !fragment.isResumed())
                return;

            showError(error);
        }
    };


    @Override
    public void loadMore(int page) {
        ElloTvRestClient.get().getChartVideoList(page, videoCallBack);
    }
}
