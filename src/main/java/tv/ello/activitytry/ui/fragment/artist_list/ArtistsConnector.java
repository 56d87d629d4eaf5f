/*
 * Feeds pages of artists from the REST client into a recycler list through the base connector's
 * paging. loadMore marks loading and requests one page of the given type. The shared callback
 * passes the items to onLoaded or reports an error. restart empties the adapter, tells the list,
 * resets the paging and asks for page 1 again.
 */
package tv.ello.activitytry.ui.fragment.artist_list;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import tv.ello.GsonModels.ArtistsListContainerGSON;
import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.adapter.base.BaseConnector;
import tv.ello.R;

class ArtistsConnector extends BaseConnector<ArtistsListGSON> {
    Fragment fragment;
    /**
     * List kind sent with every page request.
     */
    String type;

    ArtistsConnector(RecyclerView list, BaseAdapter<ArtistsListGSON> adapter,
                     RecyclerView.LayoutManager layoutManager,
                     Fragment fragment, String type) {
        super(list, adapter, layoutManager);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void loadMore(int page) {
        startLoading();
        ElloTvRestClient.get().getArtistsList(type, page, artistCallBack);
    }

    void restart() {
        // The size is read before clearing so the removal notice covers the old rows; for example,
        // 20 items notify positions 0 to 19.
        final int old = getAdapter().getData().size();
        getAdapter().getData().clear();
        getAdapter().notifyItemRangeRemoved(0, old);
        reset();
        loadMore(1);
    }

    /**
     * Replies are dropped unless the fragment is still resumed. A reply that has no data or no
     * items shows the conversion error instead of loading anything.
     */
    private Callback<ArtistsListContainerGSON> artistCallBack = new Callback<ArtistsListContainerGSON>() {
        @Override
        public void success(ArtistsListContainerGSON data, Response response) {
            if (fragment != null && fragment.isResumed()) {
                Timber.e("success: ");
                if (data.getData() != null && data.getData().getItems() != null)
                    onLoaded(data.getData().getItems());
                else
                    showError(fragment.getString(R.string.error_data_conversion));
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (fragment != null && fragment.isResumed()) {
                Timber.e("failure: ");
                showError(error);
            }
        }
    };
}
