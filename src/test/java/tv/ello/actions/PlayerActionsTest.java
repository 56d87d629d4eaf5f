/*
 * These Robolectric tests drive the actions on the playing video through the activity that host
 * starts. Each test opens a video or playlist by posting the same EventBus events the app's
 * screens post, then waits until the player's body shows that title. It then clicks views and
 * checks drawables, dialogs, toasts, started intents or the rows of QueueContentProvider. The
 * click and tap helpers call host.settle after each click, and any result that arrives later is
 * polled with host.waitFor and a timeout. The dialog helpers read Robolectric's record of the
 * latest dialog, so each one reads it right after the click that opens that dialog.
 */
package tv.ello.actions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.bus.OpenPlaylist;
import tv.ello.bus.OpenVideo;
import tv.ello.database.offlinequeue.QueueContentProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The actions on the video being played: from the player's body and the home page's video menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActionsTest extends AppTest {

  /**
   * A new instance comes from setUp before each test, and every helper looks its views up here.
   */
  private NavigationDrawerActivity activity;

  @Before
  public void setUp() {
    // Starts the app with a null intent, so no deep link is involved.
    activity = host.start(null);
  }

  @Test
  public void likesAndUnlikesAVideoWithTheControllerInStep() {
    host.signIn("anna");
    open("paper-boats", "Paper Boats");
    click(R.id.bt_like);
    // The body's like button and the player controller's star must both switch. The wait covers
    // the round trip to the server.
    assertTrue(host.waitFor(() -> shows(R.id.bt_like, R.drawable.ic_like_on)
        && shows(R.id.exo_like, android.R.drawable.btn_star_big_on), 10000));
    click(R.id.bt_like);
    assertTrue(host.waitFor(() -> shows(R.id.bt_like, R.drawable.ic_like_off)
        && shows(R.id.exo_like, android.R.drawable.btn_star_big_off), 10000));
  }

  @Test
  public void queuesALikeMadeOffline() {
    host.signIn("anna");
    open("paper-boats", "Paper Boats");
    // The network goes away only after the video has loaded, so just the like happens offline.
    goOffline();
    click(R.id.bt_like);
    // No wait is needed here, because offline the button switches at once and the like is queued
    // instead of sent.
    assertTrue(shows(R.id.bt_like, R.drawable.ic_like_on));
    try (Cursor queue = activity.getContentResolver().query(QueueContentProvider.CONTENT_URI,
        new String[] {"slug", "action"}, null, null, null)) {
      // The queue holds exactly this one row, with the slug first and the action code second, as
      // the projection orders them.
      assertTrue(queue.moveToFirst());
      assertEquals("paper-boats", queue.getString(0));
      assertEquals(0, queue.getInt(1));
    }
  }

  @Test
  public void savesAVideoToTheLibraryAndRemovesIt() {
    host.signIn("anna");
    open("paper-boats", "Paper Boats");
    tap(addVideoDialog(), R.id.holderAddToLibrary);
    assertTrue(host.waitFor(() -> alertShows(R.string.drag_view_added_to_library), 10000));
    // Closes the confirmation so that it does not cover the add dialog, which is opened again
    // next.
    ShadowAlertDialog.getLatestAlertDialog().dismiss();
    Dialog remove = addVideoDialog();
    // With the video now in the library, the same dialog offers removal instead.
    assertEquals(activity.getString(R.string.remove_video_from_library), text(remove, R.id.tvAddToLibrary));
    tap(remove, R.id.holderAddToLibrary);
    // Each poll opens a fresh dialog and closes it again, because the label is set when the dialog
    // is built. The wait ends once the label reads add again.
    assertTrue(host.waitFor(() -> {
      Dialog add = addVideoDialog();
      add.dismiss();
      return activity.getString(R.string.add_video_to_library).equals(text(add, R.id.tvAddToLibrary));
    }, 10000));
  }

  @Test
  public void savesAVideoToTheLibraryFromTheHomeVideoMenu() {
    host.signIn("anna");
    // The overflow button exists only after the home list has loaded its videos.
    assertTrue(host.waitFor(() -> activity.findViewById(R.id.ibtnOverflow) != null, 10000));
    click(R.id.ibtnOverflow);
    assertTrue(host.waitFor(() -> isShown(R.id.holderSaveToPlaylist), 10000));
    // The save item opens a menu, and the second click picks the library entry in it.
    click(R.id.holderSaveToPlaylist);
    click(R.id.holderAddToLibrary);
    assertTrue(host.waitFor(() -> alertShows(R.string.drag_view_added_to_library), 10000));
  }

  @Test
  public void addsAVideoToANewPlaylistThenToThatPlaylist() {
    host.signIn("anna");
    open("paper-boats", "Paper Boats");
    Dialog chooser = playlistChooser();
    // Tapping new playlist reveals the title field, text2, and button2 creates the playlist with
    // the title typed in.
    tap(chooser, R.id.tvNewPlaylist);
    ((EditText) chooser.findViewById(android.R.id.text2)).setText("Road songs");
    tap(chooser, R.id.button2);
    // Success means the chooser has closed and the added-to-playlist toast has shown.
    assertTrue(host.waitFor(() -> !chooser.isShowing()
        && activity.getString(R.string.video_added_to_playlist).equals(ShadowToast.getTextOfLatestToast()), 10000));

    open("first-light", "First Light");
    Dialog existing = playlistChooser();
    // The chooser for a second video lists the playlist created above.
    assertTrue(host.waitFor(() -> AppHost.shownTexts(existing.getWindow().getDecorView())
        .contains("Road songs"), 10000));
    tap(existing, R.id.show);
    // The earlier add left the same toast text, so it is cleared. Otherwise the wait below would
    // pass at once.
    ShadowToast.reset();
    tap(existing, R.id.tvConfirm);
    assertTrue(host.waitFor(() -> !existing.isShowing()
        && activity.getString(R.string.video_added_to_playlist).equals(ShadowToast.getTextOfLatestToast()), 10000));
    Dialog again = playlistChooser();
    // Both videos are now in the playlist, so its row reports two.
    assertTrue(host.waitFor(() -> AppHost.shownTexts(again.getWindow().getDecorView()).contains("2 videos"), 10000));
  }

  @Test
  public void refusesANewPlaylistWithAnEmptyTitle() {
    host.signIn("anna");
    open("paper-boats", "Paper Boats");
    Dialog chooser = playlistChooser();
    tap(chooser, R.id.tvNewPlaylist);
    // The title field is left empty.
    tap(chooser, R.id.button2);
    assertEquals(activity.getString(R.string.please_enter_title), ShadowToast.getTextOfLatestToast());
    // The refusal keeps the chooser open.
    assertTrue(chooser.isShowing());
  }

  @Test
  public void followsAndUnfollowsThePlaylistBeingPlayed() {
    host.signIn("anna");
    openPlaylist();
    click(R.id.holder_follow_playlist);
    assertTrue(host.waitFor(() -> shows(R.id.im_follow_playlist, R.drawable.ic_followed_playlist), 10000));
    click(R.id.holder_follow_playlist);
    assertTrue(host.waitFor(() -> shows(R.id.im_follow_playlist, R.drawable.ic_follow_playlist), 10000));
  }

  @Test
  public void sharesAVideoLinkAndAnArtistLink() {
    // No sign-in: sharing is not gated.
    open("paper-boats", "Paper Boats");
    click(R.id.bt_share);
    // The video link goes through a chooser, and the SEND intent is its extra.
    Intent video = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, video.getAction());
    assertTrue(video.getStringExtra(Intent.EXTRA_TEXT).endsWith("/video/paper-boats"));

    EventBus.getDefault().post(new OpenArtistInfo("nora-vale"));
    // The artist page has loaded once both its bottom menu and its follow button are visible.
    assertTrue(host.waitFor(() -> isShown(R.id.holderMenuBottom) && activity.findViewById(R.id.btnFollow)
        .getVisibility() == View.VISIBLE, 15000));
    click(R.id.holderMenuBottom);
    // The chooser was already taken from the started list above. The artist's share is a plain
    // SEND with no chooser.
    Intent artist = started(Intent.ACTION_SEND);
    assertTrue(artist.getStringExtra(Intent.EXTRA_TEXT).endsWith("/artist/nora-vale"));
  }

  @Test
  public void showsTheVideosCredits() {
    open("paper-boats", "Paper Boats");
    click(R.id.bt_info);
    assertTrue(AppHost.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
        .containsAll(Arrays.asList("Music: Nora Vale", "Director: Ines Hart")));
  }

  @Test
  public void opensTheSponsorBannerAndAShopInTheWebView() {
    open("paper-boats", "Paper Boats");
    // The banner appears only after the video's data arrives.
    assertTrue(host.waitFor(() -> isShown(R.id.im_banner), 15000));
    click(R.id.im_banner);
    assertEquals("https://promo.example/tour", webViewUrl());
    // Opening the banner hides it.
    assertFalse(isShown(R.id.im_banner));
    // Back closes the banner's web view, and the shop list is used next.
    activity.onBackPressed();
    host.settle(500);

    RecyclerView shops = (RecyclerView) activity.findViewById(R.id.vclick2_list);
    assertTrue(host.waitFor(() -> shops.getChildCount() > 0, 10000));
    // Each shop row loads its link into the same web view fragment that the banner used.
    shops.getChildAt(0).performClick();
    host.settle(200);
    assertEquals("https://store.example/paper-boats", webViewUrl());
  }

  @Test
  public void sendsAVideoToAFriend() {
    host.signIn("anna");
    open("paper-boats", "Paper Boats");
    click(R.id.holder_video_to_selected_person);
    // The friend list is a support AlertDialog, not the framework AlertDialog imported above.
    // ShadowDialog records the latest dialog of either kind.
    assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
        && AppHost.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Ben Okafor"), 10000));
    ListView friends = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // Picking the first friend sends the video.
    shadowOf(friends).performItemClick(0);
    assertTrue(host.waitFor(() -> activity.getString(R.string.send_message_success)
        .equals(ShadowToast.getTextOfLatestToast()), 10000));
  }

  @Test
  public void asksASignedOutUserToSignInBeforeEachGatedAction() {
    // The user is signed out here. Each gated action must show the sign-in alert, and
    // assertLoginPrompt clears the record between checks so each prompt is new.
    open("paper-boats", "Paper Boats");
    click(R.id.bt_like);
    assertLoginPrompt();
    tap(addVideoDialog(), R.id.holderAddToLibrary);
    assertLoginPrompt();
    tap(addVideoDialog(), R.id.holderAddToPlaylist);
    assertLoginPrompt();
    openPlaylist();
    click(R.id.holder_follow_playlist);
    AlertDialog prompt = assertLoginPrompt();
    // Accepting the prompt opens the fragment tagged auth.
    prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("auth") != null, 5000));
  }

  @Test
  public void refusesLibraryAndPlaylistChangesOffline() {
    host.signIn("anna");
    open("paper-boats", "Paper Boats");
    goOffline();
    tap(addVideoDialog(), R.id.holderAddToLibrary);
    // The library change is refused with the no-internet toast, before any server call.
    assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    // The toast is cleared so that the playlist check sees its own toast.
    ShadowToast.reset();
    tap(addVideoDialog(), R.id.holderAddToPlaylist);
    assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
  }

  // Steps

  /** Opens a video as the app does and waits for its title in the player's body. */
  private void open(String slug, String title) {
    // The title field is shared by the player's body, so the wait ends only once the new video's
    // title replaces any earlier one.
    EventBus.getDefault().post(new OpenVideo(slug));
    assertTrue(host.waitFor(() -> title.equals(((TextView) activity.findViewById(R.id.lv_artist_song))
        .getText().toString()), 15000));
  }

  /** Plays the first concierge playlist as the browse page does. */
  private void openPlaylist() {
    // Both events are posted in the order the browse page posts them, and the numbers are passed
    // as that page passes them.
    EventBus.getDefault().post(new ChangeDragViewBody(3, 1, false, "Calm Evenings"));
    EventBus.getDefault().post(new OpenPlaylist(1));
    // Ready once the follow control shows and the playlist's first video plays.
    assertTrue(host.waitFor(() -> isShown(R.id.holder_follow_playlist)
        && "Low Tide".equals(((TextView) activity.findViewById(R.id.lv_artist_song)).getText().toString()), 15000));
  }

  private Dialog addVideoDialog() {
    click(R.id.holder_add);
    // The latest dialog is taken right after the click. Checking for the playlist item confirms it
    // is the add dialog and not an older one.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog.findViewById(R.id.holderAddToPlaylist));
    return dialog;
  }

  private Dialog playlistChooser() {
    tap(addVideoDialog(), R.id.holderAddToPlaylist);
    Dialog chooser = ShadowDialog.getLatestDialog();
    // The chooser loads the user's playlists, and its loading view goes away once they have
    // arrived.
    assertTrue(host.waitFor(() -> chooser.findViewById(R.id.loading).getVisibility() == View.GONE, 10000));
    return chooser;
  }

  private AlertDialog assertLoginPrompt() {
    // Fails unless the sign-in alert is on screen now.
    assertTrue(alertShows(R.string.auth_request_message));
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    // After the reset, getLatestAlertDialog returns null until a new alert shows, so the next
    // check cannot pass on this prompt.
    ShadowAlertDialog.reset();
    return prompt;
  }

  private boolean alertShows(int message) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // This is false before any alert has shown, while the latest alert is closed, or while it
    // shows a different message.
    return dialog != null && dialog.isShowing()
        && activity.getString(message).equals(shadowOf(dialog).getMessage().toString());
  }

  private String webViewUrl() {
    Fragment page = activity.getSupportFragmentManager().findFragmentByTag("banner_webview");
    assertNotNull(page);
    // This returns the URL the web view was last asked to load, whether or not any page loads
    // under Robolectric.
    return shadowOf((WebView) page.getView().findViewById(R.id.bannerWebview)).getLastLoadedUrl();
  }

  /** The first activity with the action that the app has started and the test not yet seen. */
  private Intent started(String action) {
    Intent intent;
    // Started intents are consumed one by one, and earlier intents with other actions are dropped.
    // The assertion fails when none is left.
    do {
      intent = shadowOf(activity).getNextStartedActivity();
    } while (intent != null && !action.equals(intent.getAction()));
    assertNotNull(intent);
    return intent;
  }

  private void goOffline() {
    // A null active network is how the app's connectivity check sees the device as offline.
    shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
    // Click handlers may post further work, and settle gives it time to run before the next step.
    host.settle(200);
  }

  private boolean isShown(int id) {
    View view = activity.findViewById(id);
    // Views in a page that has not loaded yet are null, which counts as not shown.
    return view != null && view.isShown();
  }

  private boolean shows(int id, int drawable) {
    ImageView view = (ImageView) activity.findViewById(id);
    // Drawables inflated from the same resource share a constant state. This compares which
    // resource is shown without knowing its id, and an empty ImageView counts as showing nothing.
    return view.getDrawable() != null
        && view.getDrawable().getConstantState() == activity.getDrawable(drawable).getConstantState();
  }

  private void tap(Dialog dialog, int id) {
    dialog.findViewById(id).performClick();
    host.settle(200);
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }
}
