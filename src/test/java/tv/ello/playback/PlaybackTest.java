/*
 * Drives the video player screen end to end under Robolectric. Each test starts the main activity
 * through the shared host and opens a video, a playlist or a deep link. It then checks the player
 * wrapper, the shown texts, the notification and the test server's state. Playing is judged by
 * plays(), which reads the top fragment's private player by reflection and needs the expected
 * stream path, play-when-ready and the ready state all at once. open() hands the texture view its
 * surface by calling the view's listener directly, and the nested Surface shadow makes every
 * surface built from a texture report itself invalid.
 */
package tv.ello.playback;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import com.google.android.exoplayer.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.shadows.ShadowToast;

import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.draggablevideo.videoholder.AdPeff;
import tv.ello.database.dragview.related.DragViewRelatedPageContentProvider;
import tv.ello.exoplayerextentions.ExoplayerWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering the shadow here applies it to every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackTest.SurfaceWithoutGl.class)
public class PlaybackTest extends AppTest {

  /** Robolectric has no EGL for the surfaces made from a texture, so the app's clearing of them is skipped. */
  @Implements(Surface.class)
  public static class SurfaceWithoutGl extends ShadowSurface {
    /**
     * A surface made from a SurfaceTexture gets false whatever the base shadow says, because the
     * null check comes first; any other surface keeps the base shadow's answer.
     */
    @Implementation
    protected boolean isValid() {
      return getSurfaceTexture() == null && super.isValid();
    }
  }

  /**
   * Set by open() or host.start in each test; every helper reaches views, fragments and services
   * through it.
   */
  private NavigationDrawerActivity activity;

  @Test
  public void aVideoOpensWithItsTitleArtistAndStreamPlaysAfterThePreRollAndCountsAView() throws Exception {
    open("Nora Vale - First Light");
    assertTrue(host.waitFor(() -> plays("first-light"), 20000));
    // Both the title and the artist must be among the texts shown in the body fragment's view, in
    // any order.
    assertTrue(AppHost.shownTexts(activity.dpUtil.bodyFragment.getView()).containsAll(Arrays.asList("First Light", "Nora Vale")));
    // Reads the server's JSON for the video after it played; the count must have reached the
    // expected value, so opening the video has to have reported a view.
    assertTrue(read("api/v2/video/first-light/show").contains("\"view_count\":541"));
    // Some log line under the "Answers" tag must name the slug.
    assertTrue(ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.contains("first-light")));
    // AdPeff.isAdDisplayed must report the pre-roll as shown for this activity.
    assertTrue(AdPeff.isAdDisplayed(activity));
  }

  @Test
  public void minimisingKeepsPlayingAndSwipingClosedReleasesThePlayer() throws Exception {
    open("Nora Vale - First Light");
    assertTrue(host.waitFor(() -> plays("first-light"), 20000));
    activity.dpUtil.draggablePanel.minimize();
    // The minimised state is polled through waitDrawing; play-when-ready must then still be set,
    // so minimising leaves playback running.
    assertTrue(host.waitDrawing(() -> activity.dpUtil.draggablePanel.isMinimized(), 10000));
    assertTrue(player().getPlayWhenReady());
    activity.dpUtil.draggablePanel.closeToLeft();
    // Both must hold in the same poll: the panel gone and the player back in STATE_IDLE.
    assertTrue(host.waitFor(() -> activity.dpUtil.draggablePanel.getVisibility() == View.GONE
        && player().getPlaybackState() == ExoPlayer.STATE_IDLE, 10000));
  }

  @Test
  public void aPlaylistPlaysItsFirstVideoAndNextPlaysTheSecond() throws Exception {
    open("Calm Evenings");
    assertTrue(host.waitFor(() -> plays("low-tide"), 20000));
    // The body names the playlist with its "Station" label rather than a single video's title.
    assertTrue(AppHost.shownTexts(activity.dpUtil.bodyFragment.getView()).contains("Station Calm Evenings"));
    View next = activity.findViewById(R.id.exo_next);
    // The next button must be visible for a playlist before it is clicked.
    assertEquals(View.VISIBLE, next.getVisibility());
    next.performClick();
    assertTrue(host.waitFor(() -> plays("harbour-lights"), 20000));
    next.performClick();
    assertTrue(host.waitFor(() -> plays("sunday-sun"), 20000));
    next.performClick();
    // After three videos a third next comes back to low-tide, so the playlist wraps to its first
    // item.
    assertTrue(host.waitFor(() -> plays("low-tide"), 20000));
  }

  /** The related list holds the opened video first, then its related videos. */
  @Test
  public void nextReachesTheLastRelatedVideoThenTheOpenedOneAgain() throws Exception {
    open("Nora Vale - First Light");
    assertTrue(host.waitFor(() -> plays("first-light"), 20000));
    // Reads the related list's slugs straight from the content provider, in its row order.
    List<String> rows = new ArrayList<>();
    try (Cursor cursor = activity.getContentResolver().query(DragViewRelatedPageContentProvider.CONTENT_URI,
        new String[] {"slug"}, null, null, null)) {
      while (cursor.moveToNext()) {
        rows.add(cursor.getString(0));
      }
    }
    // Moves the first row, the opened video, to the end: rows [first-light, paper-boats, low-tide]
    // become [paper-boats, low-tide, first-light], the order the notification's next button must
    // step through.
    rows.add(rows.remove(0));
    for (String slug : rows) {
      tapNotification(R.id.next);
      // The slug is the assertion message, so a failure names the video that next did not reach.
      assertTrue(slug, host.waitFor(() -> plays(slug), 20000));
    }
  }

  @Test
  public void theEndOfAVideoPlaysTheNextRelatedVideoAndATappedOnePlaysAtOnce() throws Exception {
    open("Nora Vale - First Light");
    assertTrue(host.waitFor(() -> plays("first-light"), 20000));
    // Advances the main looper by three minutes of virtual time so the first video runs out and
    // the next related one must start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
    assertTrue(host.waitFor(() -> plays("paper-boats"), 20000));
    RecyclerView related = (RecyclerView) activity.dpUtil.bodyFragment.getView().findViewById(R.id.list);
    // Scrolls the related list so the wanted row is laid out before tap searches for its text.
    related.scrollToPosition(2);
    tap(related, "Low Tide");
    assertTrue(host.waitFor(() -> plays("low-tide"), 20000));
  }

  @Test
  public void headphonesPauseAndTheNotificationsActionsReachThePlayer() throws Exception {
    open("Nora Vale - First Light");
    assertTrue(host.waitFor(() -> plays("first-light"), 20000));
    // The system sends this broadcast when audio output is about to switch back to the speaker,
    // such as when headphones are unplugged; the player must drop play-when-ready.
    activity.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    assertTrue(host.waitFor(() -> !player().getPlayWhenReady(), 10000));
    tapNotification(R.id.play_pause);
    assertTrue(host.waitFor(() -> plays("first-light"), 20000));
    tapNotification(R.id.next);
    assertTrue(host.waitFor(() -> plays("paper-boats"), 20000));
    // Cancelling must both remove the notification and leave the player idle.
    tapNotification(R.id.cancel_notification);
    assertTrue(host.waitFor(() -> notification() == null && player().getPlaybackState() == ExoPlayer.STATE_IDLE, 10000));
  }

  @Test
  public void theFullScreenButtonTurnsToLandscapeAndBack() throws Exception {
    open("Nora Vale - First Light");
    assertTrue(host.waitFor(() -> plays("first-light"), 20000));
    activity.findViewById(R.id.exo_fullscreen).performClick();
    // The static fullscreen flag and the requested orientation must both change on the first
    // click.
    assertTrue(NavigationDrawerActivity.fullscreen);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    // Gives the looper 500 ms before the second click turns it back.
    host.settle(500);
    activity.findViewById(R.id.exo_fullscreen).performClick();
    assertFalse(NavigationDrawerActivity.fullscreen);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
  }

  @Test
  public void aVideoWithOnlyAYouTubeIdPlaysInTheYouTubePlayer() {
    // Starts from a deep link instead of the home page, so no surface is handed over; the visible
    // YouTube holder shows which player took the video.
    activity = host.start(link("old-tapes"));
    assertTrue(host.waitFor(() -> activity.dpUtil.topFragment.youtubePlayerHolder.getVisibility() == View.VISIBLE, 20000));
    assertTrue(AppHost.shownTexts(activity.dpUtil.bodyFragment.getView()).containsAll(Arrays.asList("Old Tapes", "Lev Orlov")));
  }

  @Test
  public void aVideoTheServerDoesNotKnowShowsTheError() {
    activity = host.start(link("no-such-video"));
    // An unknown slug must show the network error holder, a toast starting with "Video Error" and
    // the error holder view.
    assertTrue(host.waitFor(() -> activity.holderNetworkError.getVisibility() == View.VISIBLE, 20000));
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Video Error"));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.errorHolder).getVisibility());
  }

  /** Starts the app and taps the home page's item that shows the text. */
  private void open(String text) {
    // Starts with no intent, so the home page loads and its body list holds the items to tap.
    activity = host.start(null);
    tap(activity.findViewById(R.id.body), text);
    // Must come after the tap, since the player's panel appears only once a video is chosen.
    showSurface();
  }

  /** Taps the item under the view that shows the text, once it shows. */
  private void tap(View root, String text) {
    // The text is looked up again after the wait, because the wait's condition keeps nothing.
    assertTrue(host.waitFor(() -> AppHost.find(root, text) != null, 10000));
    View view = AppHost.find(root, text);
    // The matching view is often a label inside a row, so this climbs to the nearest ancestor that
    // has a click listener and clicks that.
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
  }

  /**
   * Builds a VIEW intent for the app's video deep link with the slug as the last path segment.
   */
  private static Intent link(String slug) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("https://ello.tv/video/" + slug));
  }

  /** The display gives the player's texture view its surface once the panel shows. */
  private void showSurface() {
    // Robolectric never makes a texture available by itself, so the listener is called by hand
    // with a new 640 by 360 SurfaceTexture once the panel shows.
    assertTrue(host.waitFor(() -> activity.dpUtil.draggablePanel.getVisibility() == View.VISIBLE, 10000));
    TextureView texture = (TextureView) activity.findViewById(R.id.surfaceView);
    texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
  }

  /**
   * False while the top fragment has no player; for "low-tide" the URI path must be exactly
   * /stream/low-tide/index.m3u8, and a paused or buffering player does not count.
   */
  private boolean plays(String slug) {
    ExoplayerWrapper player = player();
    return player != null && player.getUri().getPath().equals("/stream/" + slug + "/index.m3u8")
        && player.getPlayWhenReady() && player.getPlaybackState() == ExoPlayer.STATE_READY;
  }

  /**
   * getDeclaredField looks only at the runtime class of the top fragment, not its superclasses; a
   * missing field becomes an IllegalStateException that fails the test.
   */
  private ExoplayerWrapper player() {
    try {
      Field field = activity.dpUtil.topFragment.getClass().getDeclaredField("exoPlayer");
      field.setAccessible(true);
      return (ExoplayerWrapper) field.get(activity.dpUtil.topFragment);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private Notification notification() {
    NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // The Robolectric shadow returns the notification posted under id 777, or null once it is
    // cancelled.
    return shadowOf(manager).getNotification(777);
  }

  /** Taps a button of the player's notification, as the status bar shows it. */
  private void tapNotification(int button) {
    // Builds the notification's remote views into a throwaway FrameLayout with the application
    // context, then clicks the button in that copy, so the click runs whatever the remote views
    // bound to it.
    Context statusBar = activity.getApplicationContext();
    View shown = notification().contentView.apply(statusBar, new FrameLayout(statusBar));
    shown.findViewById(button).performClick();
  }

  /** The stand-in's answer to a GET. */
  private String read(String path) throws Exception {
    // The \A delimiter matches only at the start of input, so next() returns the whole response
    // body as one token; an empty body would throw NoSuchElementException.
    try (Scanner scanner = new Scanner(new URL(host.server.url() + path).openStream(), "UTF-8")) {
      return scanner.useDelimiter("\\A").next();
    }
  }
}
