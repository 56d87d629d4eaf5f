/*
 * Binds one genre row: a title, a horizontal list of that genre's videos loaded page by page from
 * the REST client, and a "see more" view. The paging state, loaded videos, scroll offset and
 * VideoAdapter are kept in GenreViewModel, so a recycled holder that rebinds a model restores its
 * list instead of fetching it again. bindView removes the previous scroll listeners, builds the
 * adapter and pager when the model has no adapter, and attaches the adapter. After layout it
 * scrolls back to the saved offset and then starts tracking the offset again.
 */
package tv.ello.activitytry.ui.fragment.videos;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.ArtistVideosContainerGSON;
import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseConnector;
import tv.ello.adapter.base.BaseScrollListener;
import tv.ello.bus.OpenVideo;

public class GenreHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.v_see_more)
    View vSeeMore;

    GenreViewModel model;

    private BaseScrollListener baseScrollListener;

    /**
     * Adds each horizontal scroll delta to the model only while the model's adapter is attached,
     * so scroll events fired during rebinding do not change the saved offset.
     */
    RecyclerView.OnScrollListener offsetListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (model.isAdapterSet()) {
                model.updateScrolledX(dx);
            }
        }
    };

    public GenreHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
    }

    void bindView(GenreViewModel bindModel, final Fragment fragment, final String type) {
        this.model = bindModel;

        tvTitle.setText(model.getGenre().getTitle());

        // Stays false until the adapter is attached below, which keeps offsetListener from
        // crediting mid-bind scrolls to this model.
        model.setAdapterSet(false);

        // Both listeners are removed first, so a recycled holder does not stack duplicate
        // listeners across binds.
        if (baseScrollListener != null)
            list.removeOnScrollListener(baseScrollListener);

        list.removeOnScrollListener(offsetListener);

        // A new adapter is built only when the model has none. Because the model holds its adapter
        // weakly, this branch also runs again after the adapter has been collected.
        if (model.getAdapter() == null) {
            final VideoAdapter adapter = new VideoAdapter(itemView.getContext());
            baseScrollListener = new BaseScrollListener() {
                @Override
                public void loadMore(int page) {
                    // The model and adapter are captured when the request starts, so if the holder
                    // is rebound to another genre before the response arrives, the results still
                    // go to the genre that asked for them.
                    final GenreViewModel requestModel = model;
                    final VideoAdapter videoAdapter = model.getAdapter();
                    if (videoAdapter != null) {
                        videoAdapter.startLoading();
                        startLoading();
                        ElloTvRestClient.get().getVideoList(type,page,
                                model.getGenre().getSlug(), new Callback<ArtistVideosContainerGSON>() {
                                    @Override
                                    public void success(ArtistVideosContainerGSON data, Response response) {
                                        if (fragment != null && fragment.isResumed()) {
                                            if (data != null) {
                                                if (data.isStatus()) {
                                                    List<ArtistVideosGSON> videos = data.getData().getItems();
                                                    requestModel.addVideos(videos);
                                                    // Posting the add task moves the adapter change onto
                                                    // the list's message queue, outside any scroll pass
                                                    // that triggered loadMore.
                                                    list.post(videoAdapter.getAddItemsTask(videos));
                                                    // The page number is saved only when the page
                                                    // returned videos, so a retry or a later bind
                                                    // resumes from the last non-empty page.
                                                    if (!videos.isEmpty()){
                                                        onLoaded();
                                                        requestModel.setPage(getCurrentPage());
                                                    }

                                                } else {
                                                    videoAdapter.showError(data.getMessage());
                                                    // This flag makes the next bind of this model reload
                                                    // its saved page instead of showing the cached
                                                    // videos.
                                                    requestModel.setErrorOccurred(true);
                                                    onError();
                                                }
                                            } else {
                                                videoAdapter.showError(fragment.getString(R.string.error_other));
                                                requestModel.setErrorOccurred(true);
                                                onError();
                                            }

                                        } else {
                                            onError();
                                        }
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        // When the fragment is no longer resumed, only onError
                                        // runs, which ends the pager's load without touching any
                                        // views.
                                        if (fragment != null && fragment.isResumed()) {
                                            videoAdapter.showError(error);
                                            requestModel.setErrorOccurred(true);
                                        }
                                        onError();

                                    }
                                });
                    }

                }
            };

            // Message shown when the row has no items, for example "No Rock Video" for a genre
            // titled Rock.
            adapter.enableEmptyHolder(String.format("No %s Video", model.getGenre().getTitle()));

            adapter.setRetryListener(new BaseConnector.BaseAdapterListener() {
                @Override
                public void onRetryClicked() {
                    // Retry reloads the model's saved page, which is 0 until a non-empty page has
                    // arrived.
                    baseScrollListener.loadMore(model.getPage());
                }
            });

            model.setAdapter(adapter);
            // A new model fetches page 1. A model whose last request failed reloads its saved
            // page. Any other model shows its cached videos, and the pager continues from the
            // saved page.
            if (model.isFirstLoad()) {
                baseScrollListener.loadMore(1);
                model.setFirstLoad(false);
            } else if (model.isErrorOccurred()) {
                baseScrollListener.loadMore(model.getPage());
                model.setErrorOccurred(false);
            } else {
                model.getAdapter().setItems(model.getVideos());
                baseScrollListener.setPage(model.getPage());
            }


            list.addOnScrollListener(baseScrollListener);

            // The click handler reads the holder's model field at click time, so it acts on
            // whichever genre is currently bound.
            vSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = ((LinearLayoutManager) list.getLayoutManager())
                            .findFirstCompletelyVisibleItemPosition();
                    // nothing to open when no video is fully visible
                    if (position < 0 || position >= model.getAdapter().getActualItemCount()) {
                        return;
                    }
                    ArtistVideosGSON video = model.getAdapter().getData().get(position);
                    EventBus.getDefault().post(new OpenVideo(video.getSlug()));
                }
            });
        } else {
            // The model's adapter still exists, so it is only refilled from the cached videos. The
            // pager is reattached only if this holder has built one; its loadMore reads the
            // current model field.
            model.getAdapter().setItems(model.getVideos());
            if (baseScrollListener != null) {
                baseScrollListener.setPage(model.getPage());
                list.addOnScrollListener(baseScrollListener);
            }
        }

        list.setAdapter(model.getAdapter());
        model.setAdapterSet(true);

        // The restore runs after layout through post, so scrollBy has children to scroll.
        // offsetListener is removed while the restore runs and added after it, so the restored
        // distance is not counted again and the listener is never registered twice.
        list.post(new Runnable() {
            @Override
            public void run() {
                list.scrollBy(model.getScrolledX(),0);
                list.removeOnScrollListener(offsetListener);
                list.addOnScrollListener(offsetListener);
            }
        });

    }
}
