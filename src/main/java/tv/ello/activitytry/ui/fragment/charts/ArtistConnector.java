/*
 * Loads pages of chart artists into a list through the shared connector base. loadMore only sends
 * the request, so callers mark loading first, as ChartFragment does. Replies are applied only
 * while the given fragment is resumed.
 */
package tv.ello.activitytry.ui.fragment.charts;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.ArtistsListContainerGSON;
import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.adapter.base.BaseConnector;

/**
 * Connector for chart artists
 */
class ArtistConnector extends BaseConnector<ArtistsListGSON>{

    /**
     * If this is null, every reply is dropped. It also supplies the text of the generic error.
     */
    Fragment fragment;
    ArtistConnector(RecyclerView list, BaseAdapter<ArtistsListGSON> adapter, RecyclerView.LayoutManager manager, Fragment fragment) {
        super(list, adapter, manager);
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int page) {
        ElloTvRestClient.get().getChartArtistsList(page, artistCallBack);
    }

    private Callback<ArtistsListContainerGSON> artistCallBack = new Callback<ArtistsListContainerGSON>() {
        @Override
        public void success(ArtistsListContainerGSON data, Response response) {
            if(fragment != null && fragment.isResumed()) {
                // A reply without data or without items is shown as the generic error instead of
                // being loaded as an empty page.
                if (data.getData() != null && data.getData().getItems() != null) {
                    ArtistConnector.this.onLoaded(data.getData().getItems());
                } else {
                    ArtistConnector.this.showError(fragment.getString(R.string.oops_something_went_wrong));
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if(fragment != null && fragment.isResumed())
                ArtistConnector.this.showError(error);
        }
    };
}
