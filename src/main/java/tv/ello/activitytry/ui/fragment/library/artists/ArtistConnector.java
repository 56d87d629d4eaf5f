/*
 * Loads library artists into a horizontal list. loadMore records the requested page, marks the
 * list as loading and requests the artists. The callback numbers each item by its position in the
 * reply, then replaces the list for page 1 or appends for any later page. Replies and errors that
 * arrive while isResumed() is false are dropped.
 */
package tv.ello.activitytry.ui.fragment.library.artists;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.R;
import tv.ello.GsonModels.UserLibraryArtist;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseConnector;

public class ArtistConnector extends BaseConnector<UserLibraryArtist.DataEntity.ItemsEntity> {
    /**
     * Page of the latest loadMore call; the request does not send it, and the callback only uses
     * it to choose between reset and append.
     */
    private int page;

    public ArtistConnector(RecyclerView list, Context context) {
        super(list, new ArtistAdapter(context), new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void loadMore(int page) {
        Log.w("debug", "loadMore: artist");
        this.page = page;
        startLoading();
        ElloTvRestClient.get().getLibraryArtists(retrofitCallback);
    }

    Callback<UserLibraryArtist> retrofitCallback = new Callback<UserLibraryArtist>() {
        @Override
        public void success(UserLibraryArtist response, Response rawResponse) {
            if (isResumed()) {
                if (response != null) {
                    if (response.getData() != null) {
                        for (int i = 0; i < response.getData().getItems().size(); i++) {
                            UserLibraryArtist.DataEntity.ItemsEntity item = response.getData().getItems().get(i);
                            // The index is within this reply only, so two replies of three items
                            // each are numbered 0, 1, 2 and again 0, 1, 2.
                            item.setInnerPosition(i);
                        }
                        if (page == 1) {
                            onLoadedWithReset(response.getData().getItems());
                        } else {
                            onLoaded(response.getData().getItems());
                        }
                    } else {
                        // A reply without a data block shows its own message field as the error.
                        showError(response.message);
                    }
                } else {
                    showError(getContext().getString(R.string.error_fetching_data));
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Network or parsing failures go to showError with the RetrofitError itself, also only
            // while resumed.
            if (isResumed()) {
                showError(error);
            }
        }
    };
}
