/*
 * Loads the feed screen's data in a fixed chain and pushes it to the view state: recommended
 * playlists first, then recommended artists, then the user's feed. Each step starts the next
 * whether it succeeded or failed, so the feed is always requested, and a failed recommendation
 * leaves its model as it was. The feed callback then interleaves the stored recommendation models
 * with the feed items and hands the list to setFeedItems. Attaching a view and pulling to refresh
 * both restart the chain from the playlists call.
 */
package tv.ello.activitytry.ui.fragment.feed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.FeedContainerGSON;
import tv.ello.GsonModels.FeedGSON;
import tv.ello.GsonModels.ProfilePlaylistsUserContainerGSON;
import tv.ello.GsonModels.RecommendationsUserContainerGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.fragment.feed.recommendations.RecommendedArtistsModel;
import tv.ello.activitytry.ui.fragment.feed.recommendations.RecommendedPlaylistModel;
import tv.ello.utils.StringResUtils;

public class FeedPresenter extends MvpPresenter<FeedView>
    implements SwipeRefreshLayout.OnRefreshListener {

  private StringResUtils stringResUtils;
  private String userId;

  /**
   * Written by the recommendation callbacks and read by the feed callback, which runs after both
   * in the chain. Each stays null until its request has succeeded once, and a later failure keeps
   * the previous value.
   */
  private RecommendedArtistsModel recommendedArtistsModel;
  private RecommendedPlaylistModel recommendedPlaylistModel;

  public FeedPresenter(String userId) {
    super();
    this.stringResUtils = StringResUtils.getInstance();
    this.userId = userId;
  }

  @Override public void attachView(FeedView view) {
    super.attachView(view);
    // Loading is shown only here; a refresh uses the swipe indicator, which the feed callback
    // stops.
    getViewState().showLoading();
    ElloTvRestClient.get().getRecomendationPlaylist(playlistsCallback);
  }

  private Callback<FeedContainerGSON> feedCallback = new Callback<FeedContainerGSON>() {
    @Override public void success(FeedContainerGSON gson, Response response) {
      // A response with status false carries a server message, shown as a String error. The
      // network failure path below shows a resource id instead.
      if (gson.isStatus()) {
        final List<FeedGSON> feedGSONList = gson.getData().getItems();
        final List<FeedModel> feedModelList = new ArrayList<>();

        int index = 0;
        FeedModel feedModel;
        // Trace for six items: a playlists row is added after items 2 and 6, and an artists row
        // after item 4, because 4 is checked before 2.
        for (FeedGSON feedGSON : feedGSONList) {
          int holderType = getViewHolderType(feedGSON.getActionType());

          feedModel = new FeedModel(holderType, feedGSON);
          feedModelList.add(feedModel);

          index++;

          // Recommendation rows are only inserted when their data could be loaded
          if (index % 4 == 0) {
            if (recommendedArtistsModel != null) {
              feedModelList.add(new FeedModel(5, recommendedArtistsModel));
            }
          } else if (index % 2 == 0) {
            if (recommendedPlaylistModel != null) {
              feedModelList.add(new FeedModel(4, recommendedPlaylistModel));
            }
          }
        }

        // Short feeds still get recommendation rows at the end: playlists for 0 or 1 items and
        // artists for 0 to 3, where the loop has not already added them.
        if (feedGSONList.size() < 2 && recommendedPlaylistModel != null) {
          feedModelList.add(new FeedModel(4, recommendedPlaylistModel));
        }
        if (feedGSONList.size() < 4 && recommendedArtistsModel != null) {
          feedModelList.add(new FeedModel(5, recommendedArtistsModel));
        }

        getViewState().setFeedItems(feedModelList);
      } else {
        getViewState().showError(gson.getError());
      }
      getViewState().stopSwipeLoading();
    }

    // Stops the swipe indicator and maps the Retrofit error to an error message resource.
    @Override public void failure(RetrofitError error) {
      getViewState().stopSwipeLoading();
      getViewState().showError(stringResUtils.getNetworkErrorMessageRes(error));
    }
  };

  private Callback<RecommendationsUserContainerGSON> artistCallback =
      new Callback<RecommendationsUserContainerGSON>() {
        @Override public void success(RecommendationsUserContainerGSON gson, Response response) {
          recommendedArtistsModel = new RecommendedArtistsModel();
          recommendedArtistsModel.setArtists(gson.getData().getItems());

          ElloTvRestClient.get().getFeed(userId, feedCallback);
        }

        // Failure leaves the artists model unchanged but still loads the feed.
        @Override public void failure(RetrofitError error) {
          ElloTvRestClient.get().getFeed(userId, feedCallback);
        }
      };

  private Callback<ProfilePlaylistsUserContainerGSON> playlistsCallback =
      new Callback<ProfilePlaylistsUserContainerGSON>() {
        @Override
        public void success(ProfilePlaylistsUserContainerGSON gson, Response response) {
          recommendedPlaylistModel = new RecommendedPlaylistModel();
          recommendedPlaylistModel.setGSONPlaylists(gson.getData().getItems());

          ElloTvRestClient.get().getRecomendationArtist(artistCallback);
        }

        @Override public void failure(RetrofitError error) {
          ElloTvRestClient.get().getRecomendationArtist(artistCallback);
        }
      };


  /**
   * Maps the server's action type to the row type stored in FeedModel: actions 1 and 8 give 3,
   * actions 2, 3, 4, 6 and 7 give 2, and any other, 5 included, gives 1, the artist card type.
   */
  private int getViewHolderType(int actionType) {
    int viewHolderType;

    switch (actionType) {
      case 1:
      case 8:
        viewHolderType = 3;
        break;
      case 2:
      case 3:
      case 4:
      case 6:
      case 7:
        viewHolderType = 2;
        break;
      default:
        viewHolderType = 1;
        break;
    }

    return viewHolderType;
  }

  /**
   * Restarts the whole chain without showing the loading state.
   */
  @Override public void onRefresh() {
    ElloTvRestClient.get().getRecomendationPlaylist(playlistsCallback);
  }
}
