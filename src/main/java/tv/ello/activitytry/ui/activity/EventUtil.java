/*
 * Routes EventBus events from across the app to the activity's navigation, the draggable video
 * panel (DPUtil) and dialog or fragment transactions. It is live only between onResume, which
 * binds the activity and its DPUtil and registers with the bus, and onPause, which unregisters and
 * drops the activity. Opening a video goes through openVideoPanel: it records the request for
 * reloadVideo, shows the panel and starts DragViewVideoObjectLoadService. Opening a playlist
 * fetches it over REST; the callback stores its videos in the related-video content provider and
 * opens the first one.
 */
package tv.ello.activitytry.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.R;
import tv.ello.GsonModels.UserPlayListContainerGSON;
import tv.ello.GsonModels.UserPlayListDataGSON;
import tv.ello.GsonModels.UserPlayListSlugsGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.fragment.UserProfileFragment;
import tv.ello.activitytry.ui.fragment.draggablevideo.BannerWebViewFragment;
import tv.ello.activitytry.ui.fragment.draggablevideo.DraggBodyControllsFragment;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.CreateNewPlaylist;
import tv.ello.bus.FavPlaylistInfo;
import tv.ello.bus.GoFullScreen;
import tv.ello.bus.MaximiseVideoHolder;
import tv.ello.bus.MinimiseVideoHolder;
import tv.ello.bus.NavigateFromMainFragment;
import tv.ello.bus.NavigateToMainFragment;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.bus.OpenBannerWebView;
import tv.ello.bus.OpenDrawerFragment;
import tv.ello.bus.OpenEditPlaylistDialog;
import tv.ello.bus.OpenPlaylist;
import tv.ello.bus.OpenVideo;
import tv.ello.bus.PrepareDraggviews;
import tv.ello.bus.ShowUserProfile;
import tv.ello.bus.StartAuth;
import tv.ello.bus.VideoNetworkError;
import tv.ello.data.MPFuse;
import tv.ello.database.dragview.body.DragViewVideoObjectLoadService;
import tv.ello.database.dragview.related.DragViewRelatedPageContentProvider;
import tv.ello.database.fastbanner.FastBannerContentProvider;
import tv.ello.dialogs.CreateNewEmptyPlayListDialog;
import tv.ello.dialogs.EditPlaylistDialog;
import tv.ello.utils.KeyboardUtil;

/**
 * A wrapper around navigation logic for handling events
 */
public class EventUtil {

  NavigationDrawerActivity activity;
  DPUtil dpUtil;
  /**
   * The last request given to openVideoPanel, kept so that reloadVideo can repeat it.
   */
  String unloadedSlug;
  boolean isInner;
  boolean fromSearch;
  /**
   * Retrofit callback for OpenPlaylist. It first checks activity, because the response can arrive
   * after onPause has cleared it.
   */
  protected Callback<UserPlayListContainerGSON> playlistCallback =
      new Callback<UserPlayListContainerGSON>() {
        @Override public void success(UserPlayListContainerGSON userPlayListContainerGSON, Response response) {
          if (activity != null) {
            UserPlayListDataGSON playlist = userPlayListContainerGSON.getData();
            boolean subscribe = playlist.getSubscribe();
            EventBus.getDefault().post(new FavPlaylistInfo(subscribe, playlist.getId()));
            List<UserPlayListSlugsGSON> videos = playlist.getVideos();
            ContentValues[] playlistValues = new ContentValues[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
              ContentValues values = new ContentValues();
              values.put("slug", videos.get(i).getSlug());
              values.put("picture", videos.get(i).getPreview());
              values.put("artist", videos.get(i).getName());
              values.put("view_count", videos.get(i).getViewCount());
              values.put("title", videos.get(i).getTitle());
              playlistValues[i] = values;
            }
            // The "related" preferences get index -1 and the list size; for a 3-video playlist
            // they become index -1, size 3. They are written even when the list is empty.
            SharedPreferences myPreferences = activity.getSharedPreferences("related", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPreferences.edit();
            editor.putInt("index", -1);
            editor.putInt("size", videos.size());
            editor.apply();

            // Only a non-empty playlist replaces the related rows; an empty one leaves the earlier
            // rows and the panel as they were.
            if (!videos.isEmpty()) {
              activity.getContentResolver().delete(DragViewRelatedPageContentProvider.CONTENT_URI, null, null);
              activity.getContentResolver().bulkInsert(DragViewRelatedPageContentProvider.CONTENT_URI, playlistValues);
              SyncStatus.setLoading(activity, "related_video", false);
              Intent intent = new Intent(activity, DragViewVideoObjectLoadService.class);
              // ACTION_NEXT is sent here, while openVideoPanel sends ACTION_LOAD with a slug.
              intent.setAction("dragViewAuthorVideosLoadService.ACTION_NEXT");
              activity.startService(intent);
              EventBus.getDefault().post(new PrepareDraggviews(true));
              EventBus.getDefault().post(new MaximiseVideoHolder());
              // Posting OpenVideo sends the first video back through the bus to onEvent(OpenVideo)
              // and so to openVideoPanel.
              EventBus.getDefault().post(new OpenVideo(videos.get(0).getSlug(), true));
            }
          }
        }

        @Override public void failure(RetrofitError error) {

        }
      };

  /**
   * Must be called before any event arrives; a missing DPUtil fails fast here, because most
   * handlers dereference it without a check.
   */
  public void onResume(NavigationDrawerActivity activity) {
    this.activity = activity;
    this.dpUtil = activity.dpUtil;
    if (this.dpUtil == null) {
      throw new IllegalArgumentException("DPUtils must be provided");
    }
    EventBus.getDefault().register(this);
  }

  /**
   * Clears activity after unregistering, so no handler runs with a null activity; the delayed
   * dialog runnable checks for this itself.
   */
  public void onPause() {
    EventBus.getDefault().unregister(this);
    activity = null;
  }

  public void onEvent(StartAuth event) {
    activity.startAuth("");
  }

  public void onEvent(ChangeDragViewBody event) {
    Log.e("mcheck", "onEvent:  " + event);
    // Body types 3 and 4 carry a playlist id, title and station flag, so they use the longer
    // changeBody overload. All other types use only the slug and the "my" flag. Both paths
    // maximize the panel.
    if (event.getBody() == 4 || event.getBody() == 3) {
      dpUtil.bodyFragment.changeBody(event.getBody(), event.getId(), event.isMy(), event.getTitle(),
          event.getSlug(), event.isStation());

      dpUtil.maximize();
    } else {
      dpUtil.bodyFragment.changeBody(event.getBody(), event.isMy(), event.getSlug());

      dpUtil.maximize();
    }
  }

  public void onEvent(NavigateToMainFragment event) {
  }

  public void onEvent(NavigateFromMainFragment event) {
  }

  public void onEvent(OpenVideo event) {
    KeyboardUtil.hide(activity);
    openVideoPanel(event.getSlug(), event.isInner(), event.isFromSearch());
  }

  public void onEvent(OpenArtistInfo event) {
    KeyboardUtil.hide(activity);
    activity.openArtistInf(event.getSlug(), event.isFromSearch());
  }

  /**
   * Adds the profile over the body container instead of replacing it, and pushes to the back
   * stack, so a back press removes it.
   */
  public void onEvent(ShowUserProfile event) {
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    Fragment fragment = new UserProfileFragment();
    Bundle data = new Bundle();
    data.putString("id", event.getId());
    fragment.setArguments(data);
    ft.add(R.id.container_over_body, fragment, "user_profile");
    ft.addToBackStack(null);
    ft.commit();
  }

  public void onEvent(MaximiseVideoHolder event) {
    dpUtil.maximize();
  }

  public void onEvent(MinimiseVideoHolder event) {
    // In fullscreen, a minimize request leaves fullscreen instead. The handler is called directly,
    // not through the bus.
    if (NavigationDrawerActivity.fullscreen) {
      onEvent(new GoFullScreen(false));
    } else {
      dpUtil.minimize();
    }
  }

  public void onEvent(OpenBannerWebView event) {
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    Bundle data = new Bundle();
    data.putString("tv.ello.activitytry.ui.activity.URL_KEY", event.getLink());
    Fragment fragment = new BannerWebViewFragment();
    fragment.setArguments(data);
    // Main banners go into the main holder. Any other banner first minimizes the video panel and
    // is layered over the body; both are popped with back.
    if (event.isMain()) {
      ft.add(R.id.main_holder, fragment, "banner_webview");
    } else {
      dpUtil.minimize();
      ft.add(R.id.container_over_body, fragment, "banner_webview");
    }
    ft.addToBackStack(null);
    ft.commit();
  }

  public void onEvent(OpenEditPlaylistDialog event) {

    // The dialog opens 500 ms later, so the activity may have paused in between; the runnable
    // checks for that.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        // The activity is only set between onResume and onPause, so the state is not saved here.
        if (activity == null) {
          return;
        }
        EditPlaylistDialog dialog = new EditPlaylistDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("object_id", event.getPlaylistId());
        bundle.putString("title", event.getTitle());
        bundle.putString("photo", event.getPhoto());
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
      }
    }, 500);
  }

  public void onEvent(CreateNewPlaylist event) {
    DialogFragment dialogFragment = new CreateNewEmptyPlayListDialog();
    dialogFragment.show(activity.getSupportFragmentManager(), "dialog");
  }

  public void onEvent(GoFullScreen event) {
    Log.e("mOrient", "expand event");
    activity.orientationUtil.expandToFullScreen(event.isToFullScreen());
  }

  public void onEvent(OpenPlaylist event) {
    Log.e("mcheck", "onEvent Open playlist:  ");
    // Fast-banner rows are deleted before the request, so they are cleared even if the playlist
    // fetch fails.
    activity.getContentResolver().delete(FastBannerContentProvider.CONTENT_URI, null, null);
    ElloTvRestClient.get().getPlaylistById(event.getId(), playlistCallback);
  }

  public void onEvent(OpenDrawerFragment event) {
    activity.getNavigationDelegate().navigate(event.getPosition(), true, activity);
  }

  public void onEvent(VideoNetworkError event) {
    activity.holderNetworkError.setVisibility(View.VISIBLE);
  }

  /**
   * A trial counter in MPFuse is reset to 0 for each new video. The drawer highlight is set only
   * when videoPage is a drawer position, which excludes the feed (-1).
   */
  public void openVideoPanel(String slug, boolean inner, boolean isSearch) {
    unloadedSlug = slug;
    isInner = inner;
    fromSearch = isSearch;
    MPFuse.INSTANCE.trial = 0;
    if (NavigationDrawerActivity.videoPage >= 0) {
      activity.getNavigationDelegate().onNavigate(NavigationDrawerActivity.videoPage);
    }
    dpUtil.maximize();
    // The related list is marked as loading, and views are told to prepare with false, before the
    // load service starts. The playlist callback later sets the opposite values.
    SyncStatus.setLoading(activity, "related_video", true);
    EventBus.getDefault().post(new PrepareDraggviews(false));
    Intent i = new Intent(activity, DragViewVideoObjectLoadService.class);
    i.setAction("dragViewAuthorVideosLoadService.ACTION_LOAD");
    i.putExtra("slug", slug);
    i.putExtra("inner", inner);
    i.putExtra("isSearch", isSearch);
    // For an outer video, any visible top fragment releases its ad manager and the body returns to
    // type 1. Inner requests keep the current body.
    if (!inner && dpUtil.topFragment != null && dpUtil.topFragment.isVisible()) {
      dpUtil.topFragment.myAdManager.release();
    }
    if (!inner) {
      dpUtil.bodyFragment.changeBody(1, false, null);
    }
    activity.startService(i);
    String contentType = "video";
    // Maps the body type to an analytics label. Values outside 1–4 keep the default "video", so
    // type 1 and unknown types log alike.
    switch (DraggBodyControllsFragment.currentType) {
      case 1:
        contentType = "video";
        break;
      case 2:
        contentType = "concierge";
        break;
      case 3:
        contentType = "my playlist";
        break;
      case 4:
        contentType = "profile playlist";
        break;
    }
    Answers.getInstance()
        .logContentView(new ContentViewEvent().putContentType(contentType).putContentId(slug));
  }

  /**
   * Forces portrait, then repeats the last request with the same slug and flags. It depends on
   * openVideoPanel having run at least once.
   */
  void reloadVideo() {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    openVideoPanel(unloadedSlug, isInner, fromSearch);
  }
}
