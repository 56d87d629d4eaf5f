/*
 * Loads an artist's videos page by page from the REST client into a horizontal VideoAdapter list.
 * newVideo selects the artist slug and restarts from page 1, loadMore requests a page, and the
 * shared retrofit callback passes results to the base connector or shows an error. Responses that
 * arrive while the connector is not resumed are dropped. For the first page, a registered listener
 * learns the slug of the first video, or null when the page is empty.
 */
package tv.ello.activitytry.ui.fragment.artist_details.videos;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.ArtistVideosContainerGSON;
import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseConnector;

class VideosConnector extends BaseConnector<ArtistVideosGSON> {
    private String slug;
    private OnDataLoadedListener onDataLoadedListener;
    /**
     * Shared by every page request; the slug is read when loadMore sends the request, not stored
     * per call.
     */
    private Callback<ArtistVideosContainerGSON> retrofitCallback = new Callback<ArtistVideosContainerGSON>() {
        @Override
        public void success(ArtistVideosContainerGSON response, Response raw) {
            if (isResumed()) {
                if (response != null) {
                    if(response.getData()!=null){
                        onLoaded(response.getData().getItems());
                        // Only page 1 reports to the listener, so later pages do not announce the
                        // first video again.
                        if(onDataLoadedListener!=null && response.getData().getCurrentPage()==1){
                            String firstSlug = null;
                            if(!response.getData().getItems().isEmpty()){
                                firstSlug = response.getData().getItems().get(0).getSlug();
                            }
                            onDataLoadedListener.onDataLoaded(firstSlug);
                        }
                    }else {
                        // A response without data calls showError with no message, unlike a null
                        // response, which gets the empty-data text.
                        showError();
                    }
                }else {
                    showError(getContext().getString(R.string.error_empty));
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed()) {
                showError(error);
            }
        }
    };

    VideosConnector(RecyclerView list, Context context) {
        super(list, new VideoAdapter(context), new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        getAdapter().enableEmptyHolder(R.string.artist_videos_empty);
    }

    @Override
    public void loadMore(int page) {
        // Precondition: the slug should already be set through newVideo; the page number is passed
        // straight to the client.
        startLoading();
        ElloTvRestClient.get().getArtistVideos(slug, page, retrofitCallback);
    }

    void newVideo(String slug) {
        // A null slug empties the list without a request. The removal is announced only when
        // resumed; onResume's full refresh covers the other case.
        if(slug==null){
            int size =getAdapter().getData().size();
            getAdapter().getData().clear();
            this.slug = null;
            if(isResumed()){
                getAdapter().notifyItemRangeRemoved(0, size);
            }
            return;
        }
        // Passing the current slug again does nothing, so reselecting the same artist keeps the
        // pages already loaded.
        if (this.slug == null || !this.slug.equals(slug)) {
            this.slug = slug;
            reset();
            loadMore(1);
        }
    }

    public void onResume() {
        getAdapter().notifyDataSetChanged();
    }

    public interface OnDataLoadedListener{
        void onDataLoaded(String slug);
    }

    public void setOnDataLoadedListener(OnDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }
}
