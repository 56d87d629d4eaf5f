/*
 * Loads the user's library videos page by page over Retrofit and feeds them to a HomeVideoAdapter
 * shown in a horizontal list. loadMore records the page and starts the request. The shared
 * callback numbers the items, then replaces the list for page 1 or appends for later pages.
 * Responses that arrive while the connector is not resumed are dropped.
 */
package tv.ello.activitytry.ui.fragment.library.videos;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.UserLibraryVideos;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.adapter.base.BaseConnector;

public class VideosConnector extends BaseConnector<UserLibraryVideos.DataEntity.ItemsEntity>
{
  /**
   * Holds the last page requested. The callback reads it when a response arrives to choose between
   * reset and append.
   */
  private int page;

  public VideosConnector(RecyclerView list, Context context,
                         HomeVideoAdapter.OnVideoOptionsOpenListener onVideoOptionsOpenListener) {
    super(list, new HomeVideoAdapter(context, onVideoOptionsOpenListener),
        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
  }

  @Override public void loadMore(int page) {
    Log.w("debug", "loadMore: video");
    this.page = page;
    startLoading();
    ElloTvRestClient.get().getLibraryVideos(page, retrofitCallback);
  }

  /**
   * Clears the adapter first, then requests page 1, whose response replaces the items.
   */
  @Override public void reset() {
    getAdapter().setItems(new ArrayList<UserLibraryVideos.DataEntity.ItemsEntity>());
    loadMore(1);
  }


  Callback<UserLibraryVideos> retrofitCallback = new Callback<UserLibraryVideos>(){
    @Override
    public void success(UserLibraryVideos videos, Response response) {
      if (!isResumed()) return;
      if (videos != null) {
        if (videos.getData() != null) {
          for (int i = 0; i < videos.getData().getItems().size(); i++) {

            UserLibraryVideos.DataEntity.ItemsEntity item = videos.getData().getItems().get(i);
            // Positions restart at 0 on every page, so the first item of page 2 also gets 0.
            item.setInnerPosition(i);
          }
          if (page == 1)
            onLoadedWithReset(videos.getData().getItems());
          else onLoaded(videos.getData().getItems());
        } else showError();
      } else showError(getContext().getString(R.string.error_textview));

    }

    @Override
    public void failure(RetrofitError error) {
      if (!isResumed()) return;
      showError(error);
    }
  };
}
