/*
 * Loads an author's videos page by page into a horizontal list through BaseConnector. newVideo
 * sets a reset flag and requests page 1 only when the slug differs from the last one. loadMore
 * asks the REST client for a page of that slug. The shared callback replaces the list on the first
 * reply after a reset, appends later pages, and ignores any reply while isResumed is false.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.author_video;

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

    /**
     * True until a reply has been shown after the last newVideo call; it decides between replacing
     * the list and appending to it.
     */
    private boolean isReset = true;
    private String slug;

    VideosConnector(RecyclerView list, Context context) {
        super(list, new VideoAdapter(context), new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void loadMore(int page) {
        startLoading();
        ElloTvRestClient.get().getArtistVideos(slug, page, retrofitCallback);
    }

    void newVideo(String slug) {
        isReset = true;
        // A null or unchanged slug starts no request; for example, "a" then "a" loads once, while
        // "a" then "b" loads page 1 of "b".
        if (slug != null && (this.slug == null || !this.slug.equals(slug))) {
            this.slug = slug;
            loadMore(1);
        }
    }

    private Callback<ArtistVideosContainerGSON> retrofitCallback = new Callback<ArtistVideosContainerGSON>() {
        @Override
        public void success(ArtistVideosContainerGSON response, Response rawResponse) {
            if (isResumed()) {
                if (response != null) {
                    if (response.getData() != null) {
                        // The flag is cleared only after a successful reply with data, so an error
                        // reply leaves the next reply still replacing the list.
                        if (isReset) {
                            onLoadedWithReset(response.getData().getItems());
                            isReset = false;
                        } else {
                            onLoaded(response.getData().getItems());
                        }
                    } else {
                        showError();
                    }
                } else {
                    // A null body is reported as a connection problem, whereas a body without data
                    // gets the default error from showError.
                    showError(getContext().getString(R.string.error_msg_couldnt_connect_to_server_please_try_again_later));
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

}
