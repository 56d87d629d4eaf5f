/*
 * Loads an artist's photos for the gallery and tells the view what to show. Photos from each
 * successful page are added to one list, and the whole list is sent to the view. A tapped position
 * is passed back together with that same list.
 */
package tv.ello.activitytry.ui.fragment.artist_details.gallery;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.utils.StringResUtils;

@InjectViewState
public class GalleryPresenter extends MvpPresenter<GalleryView> implements GalleryAdapter.OnImageClickListener {

    private StringResUtils stringResUtils = StringResUtils.getInstance();

    private String slug;

    private List<String> photos = new ArrayList<>();

    public GalleryPresenter(String slug) {
        this.slug = slug;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs once, when the first view attaches, so a recreated view is served from the queued
        // view state instead of a new request.
        loadMore(1);
    }

    private Callback<BaseResponse<List<String>>> onPhotosLoadCallback = new Callback<BaseResponse<List<String>>>() {
        @Override
        public void success(BaseResponse<List<String>> listBaseResponse, Response response) {
            if (listBaseResponse.isStatus()) {
                // For example, 10 photos on page 1 and 5 on page 2 give a 15-item list, and the
                // full list is sent each time.
                photos.addAll(listBaseResponse.getData());
                getViewState().addPictures(photos);
            } else {
                getViewState().onError(listBaseResponse.getMessage());
            }
        }

        @Override
        public void failure(RetrofitError error) {
            Log.e("mcheck", "failure: gallery ");
            getViewState().onError(stringResUtils.getNetworkErrorMessageRes(error).intValue());
        }
    };

    public void loadMore(int page) {
        getViewState().startLoading();
        ElloTvRestClient.get().getPhotos(slug, page, onPhotosLoadCallback);
    }


    @Override
    public void onImageClick(int position) {
        getViewState().showGalleryViewer(position, photos);
    }
}
