/*
 * Loads pages of concierge playlists for one browse section and feeds them into the list its base
 * connector manages. A fragment calls loadMore with a page number, which marks loading and asks
 * the REST client for that section's playlists. The shared callback then passes the page items to
 * onLoaded or shows the error. Both callback branches act only while the owning fragment is
 * resumed, so replies that arrive after it pauses are dropped.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.GsonModels.browse.ConciergeCategoryResponse;
import tv.ello.GsonModels.browse.ConciergeItem;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.adapter.base.BaseConnector;

/**
 * Connector for browsing concierge playlists in a sectional grid
 */
public class ExtendedBrowseConnector extends BaseConnector<ConciergeItem> {

    private OnDataLoadedListener<ConciergeCategoryResponse> onDataLoadedListener = null;

    /**
     * Chooses the endpoint in loadMore: 0 asks for moods, 1 for genres and 2 for artists
     * playlists.
     */
    private int section;
    private Fragment fragment;

    public interface OnDataLoadedListener<T> {
    }


    private Callback<BaseResponse<ConciergeCategoryResponse>> callback = new Callback<BaseResponse<ConciergeCategoryResponse>>() {

        @Override
        public void success(BaseResponse<ConciergeCategoryResponse> conciergeCategoryResponse, Response response) {
            if(fragment != null && fragment.isResumed()) {
                // On the last page, for example page 3 of 3, the whole category response is also
                // handed to the adapter before the page items are appended.
                if(conciergeCategoryResponse.getCurrentPage() == conciergeCategoryResponse.getCountPages()) {
                    ((ExtendedBrowseAdapter)getAdapter()).setData(conciergeCategoryResponse.getData());
                }
                ExtendedBrowseConnector.this.onLoaded(conciergeCategoryResponse.getData().getItems());
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if(fragment != null && fragment.isResumed())
                showError(error);
        }
    };

    /**
     * section must be 0, 1 or 2 for loadMore to send a request. If fragment is null, every reply
     * is dropped.
     */
    public ExtendedBrowseConnector(RecyclerView list, BaseAdapter<ConciergeItem> adapter, RecyclerView.LayoutManager layoutManager, int section, Fragment fragment) {
        super(list, adapter, layoutManager);
        this.section = section;
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int page) {
        startLoading();
        switch (section) {
            case 0:
                ElloTvRestClient.get().getMoodsPlaylists(page, callback);
                break;
            case 1:
                ElloTvRestClient.get().getGenresPlaylists(page, callback);
                break;
            case 2:
                ElloTvRestClient.get().getArtistsPlaylists(page, callback);
                break;
        }
    }

    public void setOnDataLoadedListener(OnDataLoadedListener<ConciergeCategoryResponse> onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }
}
