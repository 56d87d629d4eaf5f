/*
 * Loads the videos related to one video and shows them in a horizontal list. load asks the ElloTv
 * REST client for that video's data. The callback converts each related entry to ArtistVideosGSON
 * and passes the list to onLoaded, or reports an error. Both results and failures are handled only
 * while isResumed() returns true.
 */
package tv.ello.activitytry.ui.fragment.artist_details.videos;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.VideoContainerGSON;
import tv.ello.GsonModels.VideoRelatedGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseConnector;

public class RelatedVideoConnector extends BaseConnector<ArtistVideosGSON> {
  public RelatedVideoConnector(Context context, RecyclerView recyclerView) {
    super(recyclerView, new VideoAdapter(context), new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
        false));
    // Clears every scroll listener already attached to the list, including any added before this
    // connector.
    recyclerView.clearOnScrollListeners();
    // When there are no items, the empty holder shows the no_data_found text.
    getAdapter().enableEmptyHolder(R.string.no_data_found);

  }

  /**
   * Left empty because the related videos come from the single request made in load.
   */
  @Override public void loadMore(int page) {
  }

  public void onResume() {
    getAdapter().notifyDataSetChanged();
  }

  private Callback<VideoContainerGSON> relatedVideosCallback = new Callback<VideoContainerGSON>() {
    @Override
    public void success(VideoContainerGSON videoContainerGSON, Response response) {
      if (isResumed()) {
        if (videoContainerGSON != null) {
          if (videoContainerGSON.getData() != null) {
            List<ArtistVideosGSON> videos = new ArrayList<>();
            // getRelated_video() must not be null here. The converted videos keep the order of the
            // response.
            for (VideoRelatedGSON video : videoContainerGSON.getData().getRelated_video()) {
              videos.add(video.convert());
            }
            onLoaded(videos);
          } else {
            // A response without data calls showError with no message, unlike the null-response
            // case below, which passes the error string.
            showError();
          }
          return;
        }
        showError(getContext().getString(R.string.error));
      }
    }

    @Override
    public void failure(RetrofitError error) {
      Log.e("mcheck", "failure: artist videos " );
      if (isResumed()) showError(error);
    }
  };

  public void load(String video) {
    Log.e("mcheck", "load:  " + video);
    // Always requests page 0, and every call shares the same callback.
    ElloTvRestClient.get().getVideoData(video, 0, relatedVideosCallback);
  }
}
