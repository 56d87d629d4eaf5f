/*
 * Connects a genre list to a RecyclerView and fills it from the genres REST call. If the caller's
 * list already holds models, the constructor shows them without a request; otherwise it shows
 * loading and starts the fetch. On success, a "latest" entry with a null slug is put first when
 * the adapter is still empty, then each returned genre is added to both the adapter and the
 * caller's list. Failures and a false status go to the adapter's error state. Any response that
 * arrives while the fragment is not resumed is dropped.
 */
package tv.ello.activitytry.ui.fragment.videos;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.GenresContainerGSON;
import tv.ello.GsonModels.GenresGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseConnector;

class GenreConnector {

    private GenreAdapter adapter;
    private List<GenreViewModel> mData;
    private Fragment fragment;

    GenreConnector(List<GenreViewModel> mData, RecyclerView list, Fragment fragment, String type) {
        this.mData = mData;
        this.fragment = fragment;
        adapter = new GenreAdapter(fragment, type);
        // Retry restarts the loading state and sends the same genres request again through the
        // shared callback.
        adapter.setRetryListener(new BaseConnector.BaseAdapterListener() {
            @Override
            public void onRetryClicked() {
                adapter.startLoading();
                ElloTvRestClient.get().getGenres(genresCallback);
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        list.setAdapter(adapter);
        list.setLayoutManager(layoutManager);
        if (mData.isEmpty()) {
            adapter.startLoading();
            ElloTvRestClient.get().getGenres(genresCallback);
        } else {
            adapter.setItems(mData);
        }
    }

    private Callback<GenresContainerGSON> genresCallback = new Callback<GenresContainerGSON>() {
        @Override
        public void success(GenresContainerGSON data, Response response) {
            if (fragment.isResumed()) {
                if (data != null) {
                    if (data.getStatus()) {
                        List<GenreViewModel> models = new ArrayList<>();
                        // The "latest" entry is added only while no genres are shown, so it
                        // appears once, at the top. Its null slug is later sent as the genre
                        // filter when that row loads videos.
                        if (adapter.getActualItemCount() == 0) {
                            GenresGSON allGenres = new GenresGSON();
                            allGenres.setSlug(null);
                            allGenres.setTitle(fragment.getString(R.string.latest));
                            GenreViewModel allGenresModel = new GenreViewModel(allGenres);
                            models.add(allGenresModel);
                        }
                        for (GenresGSON g : data.getData().getItems()) {
                            models.add(new GenreViewModel(g));
                        }

                        adapter.addItems(models);
                        // Adding to the caller's list makes it a cache that the constructor reuses
                        // when the view is created again.
                        mData.addAll(models);
                    } else {
                        adapter.showError(fragment.getString(R.string.error_throws));
                    }
                } else {
                    adapter.showError(fragment.getString(R.string.error_other));
                }

            }

        }

        @Override
        public void failure(RetrofitError error) {
            if (fragment.isResumed()) {
                adapter.showError(error);
            }
        }
    };
}
