/*
 * These Robolectric tests cover the artist page. Each opens it by posting OpenArtistInfo and finds
 * it by the fragment tag artist_info. The page counts as ready once videoBodyPager has an adapter,
 * which is set only after the artist loads. The tests read the page's shown texts, its pager's
 * pages and its lists. Follows are checked on the test server through its artist endpoint, and
 * offline actions through the rows of QueueContentProvider. Offline cases clear the shadow
 * ConnectivityManager's network and keep the old NetworkInfo so they can go back online.
 */
package tv.ello.artist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import de.greenrobot.event.EventBus;
import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.artist_details.galleryviewer.GalleryPhotoViewerFragment;
import tv.ello.activitytry.ui.fragment.auth.signin.AuthFragment;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.database.offlinequeue.QueueContentProvider;
import tv.ello.database.offlinequeue.QueueTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The artist jobs through the main activity against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArtistTest extends AppTest {

  /**
   * Reassigned when the test restarts the app, so later helpers use the new activity.
   */
  private NavigationDrawerActivity a;

  @Before
  public void setUp() {
    a = host.start(null);
  }

  @Test
  public void opensTheArtistPageWithVideosSimilarVideosStoresAndShare() {
    View page = openArtist("nora-vale");
    assertTrue(host.waitFor(() -> AppHost.shownTexts(page).containsAll(Arrays.asList("Nora Vale", "DE",
        "+ Follow", "First Light", "Paper Boats", "Low Tide", "Nora Vale makes pop music.")), 10000));
    // This artist has exactly one store.
    assertEquals(1, ((RecyclerView) page.findViewById(R.id.listStores)).getAdapter().getItemCount());

    page.findViewById(R.id.holderMenuBottom).performClick();
    // The share is the next started activity directly, with no chooser.
    Intent share = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("http://videohub.example/artist/nora-vale", share.getStringExtra(Intent.EXTRA_TEXT));
    // the shared link starts the app on the artist
    a = host.restart(new Intent(Intent.ACTION_VIEW, Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT))));
    // The page is looked up again, because the restart created a new activity and fragment.
    assertTrue(host.waitFor(() -> page() != null && AppHost.shownTexts(page()).contains("Nora Vale"), 15000));
  }

  @Test
  public void anArtistAskedForJustBeforeTheUserLeavesShowsOnReturn() {
    EventBus.getDefault().post(new OpenArtistInfo("nora-vale"));
    // The event is posted just before the app is left, and host.leaveAndReturn(2000) comes back
    // after it. The page must still appear.
    host.leaveAndReturn(2000);
    assertTrue(host.waitFor(() -> page() != null && pager(page()).getAdapter() != null
        && AppHost.shownTexts(page()).contains("Nora Vale"), 10000));
  }

  @Test
  public void pagesTheArtistsVideosAndShowsOnlyThePagesTheArtistHas() {
    View page = openArtist("ivo-brandt");
    // This artist's pager has two pages.
    assertEquals(2, pager(page).getAdapter().getCount());
    RecyclerView videos = page.findViewById(R.id.listVideos);
    assertTrue(host.waitFor(() -> AppHost.shownTexts(videos).contains("Last Ferry"), 10000));
    // The list pages as it nears its end, so it keeps scrolling until a later page's video is
    // bound.
    videos.scrollBy(2000, 0);
    assertTrue(host.waitFor(() -> {
      videos.scrollBy(2000, 0);
      return AppHost.shownTexts(videos).contains("Amber Road");
    }, 10000));
  }

  @Test
  public void showsTheGalleryAndAPhotoZoomed() {
    View page = openArtist("nora-vale");
    pick(page, R.id.holder_gallery);
    // Picking the gallery in the menu moves the pager to the gallery page.
    assertEquals("GALLERY", pager(page).getAdapter().getPageTitle(pager(page).getCurrentItem()));
    RecyclerView grid = page.findViewById(R.id.rvGallery);
    // Both counts are checked: four photos in the data and four bound rows.
    assertTrue(host.waitFor(() -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() == 4, 10000));

    // The second photo is tapped, so the viewer must open at index 1.
    grid.getChildAt(1).findViewById(R.id.imPhoto).performClick();
    assertTrue(host.waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.container_over_body)
        instanceof GalleryPhotoViewerFragment, 10000));
    Fragment viewer = a.getSupportFragmentManager().findFragmentById(R.id.container_over_body);
    assertEquals(1, ((ViewPager) viewer.getView().findViewById(R.id.vPhotoPager)).getCurrentItem());
    // One of the viewer's child fragments was given the second photo's URL as its photoUrl
    // argument.
    assertTrue(viewer.getChildFragmentManager().getFragments().stream()
        .anyMatch(photo -> photo.getArguments().getString("photoUrl").endsWith("/img/photos/nora-vale-2.jpg")));
  }

  @Test
  public void readsTheArtistsTwitterTimeline() {
    View page = openArtist("nora-vale");
    pick(page, R.id.holder_twitter);
    // A single shown text must hold both the handle and the tweet, so the two cannot come from
    // different rows.
    assertTrue(host.waitFor(() -> AppHost.shownTexts(page).stream()
        .anyMatch(text -> text.contains("@noravale") && text.contains("Nora Vale: news number 3")), 10000));
  }

  @Test
  public void showsTheArtistsInstagramPhotos() {
    View page = openArtist("nora-vale");
    pick(page, R.id.holder_ig);
    assertEquals("INSTAGRAM", pager(page).getAdapter().getPageTitle(pager(page).getCurrentItem()));
    assertTrue(host.waitFor(() -> AppHost.shownTexts(page).contains("Nora Vale #1"), 10000));
  }

  @Test
  public void anInstagramErrorRemovesTheInstagramPage() {
    View page = openArtist("nora-vale");
    // The Instagram page has asked for its service; the server goes away before it runs.
    host.server.stop();
    // Once the request fails, the pager is left with four pages.
    assertTrue(host.waitFor(() -> pager(page).getAdapter().getCount() == 4, 10000));
    for (int i = 0; i < 4; i++) {
      assertFalse("INSTAGRAM".equals(pager(page).getAdapter().getPageTitle(i)));
    }
  }

  @Test
  public void followAsksToSignInWhenSignedOut() {
    View page = openArtist("nora-vale");
    page.findViewById(R.id.btnFollow).performClick();
    host.settle(300);
    // Signed out, the tap leaves the label as it was and shows the sign-in alert instead.
    assertTrue(AppHost.shownTexts(page).contains("+ Follow"));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertTrue(host.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("auth") instanceof AuthFragment,
        10000));
  }

  @Test
  public void followsAndUnfollowsAnArtist() {
    host.signIn("anna");
    View page = openArtist("kite-district");
    assertTrue(host.waitFor(() -> AppHost.shownTexts(page).contains("+ Follow"), 10000));
    page.findViewById(R.id.btnFollow).performClick();
    // The label changes at once, and the server call follows afterward.
    assertTrue(AppHost.shownTexts(page).contains("Following"));
    assertTrue(host.waitFor(() -> followedOnServer("kite-district"), 10000));
    // Reopening the page reads the follow state back from the server rather than from the local
    // label.
    View again = reopenArtist("kite-district");
    assertTrue(host.waitFor(() -> AppHost.shownTexts(again).contains("Following"), 10000));

    again.findViewById(R.id.btnFollow).performClick();
    assertTrue(AppHost.shownTexts(again).contains("+ Follow"));
    assertTrue(host.waitFor(() -> !followedOnServer("kite-district"), 10000));
  }

  @Test
  public void replaysActionsQueuedOfflineOnNavigation() {
    host.signIn("anna");
    View page = openArtist("kite-district");
    // The old NetworkInfo is kept so the same network can be restored later.
    NetworkInfo online = goOffline();
    page.findViewById(R.id.btnFollow).performClick();
    assertTrue(AppHost.shownTexts(page).contains("Following"));
    // A like and a playlist follow, queued as the player queues them offline.
    new QueueTable().addToQueue(a, "paper-boats", 0);
    new QueueTable().addToQueue(a, "2", 4);
    // Three rows: the offline follow plus the two rows added here.
    assertEquals(3, queued());
    navigate();
    // Navigating while offline leaves the queue untouched.
    assertEquals(3, queued());

    shadowOf(connectivity()).setActiveNetworkInfo(online);
    navigate();
    // Back online, the next navigation replays every queued action and empties the queue.
    assertTrue(host.waitFor(() -> queued() == 0, 10000));
    assertTrue(followedOnServer("kite-district"));
  }

  @Test
  public void oppositeActionsQueuedOfflineCancelEachOther() {
    host.signIn("anna");
    View page = openArtist("kite-district");
    goOffline();
    page.findViewById(R.id.btnFollow).performClick();
    // The second tap undoes the first, so the pair cancels in the queue and nothing reaches the
    // server.
    page.findViewById(R.id.btnFollow).performClick();
    assertTrue(AppHost.shownTexts(page).contains("+ Follow"));
    assertEquals(0, queued());
    assertFalse(followedOnServer("kite-district"));
  }

  /** Asks for the artist's page as the app's screens do; returns it once its pages are set. */
  private View openArtist(String slug) {
    EventBus.getDefault().post(new OpenArtistInfo(slug));
    // The adapter is checked too, because the fragment exists before the artist has loaded.
    assertTrue(host.waitFor(() -> page() != null && pager(page()).getAdapter() != null, 10000));
    return page();
  }

  private View reopenArtist(String slug) {
    page().findViewById(R.id.ibtnBack).performClick();
    // Waits for the old page to go away, so that openArtist cannot return it.
    assertTrue(host.waitFor(() -> page() == null, 10000));
    return openArtist(slug);
  }

  private View page() {
    Fragment fragment = a.getSupportFragmentManager().findFragmentByTag("artist_info");
    // Null until the fragment exists, and null again once it is gone.
    return fragment == null ? null : fragment.getView();
  }

  private static ViewPager pager(View page) {
    return page.findViewById(R.id.videoBodyPager);
  }

  /** Opens the artist menu and picks an item. */
  private void pick(View page, int item) {
    page.findViewById(R.id.tvMenuOpen).performClick();
    // The pause lets the menu show before its item is clicked.
    host.settle(500);
    page.findViewById(item).performClick();
    host.settle(500);
  }

  /** Goes to the feed with the toolbar's button, a navigation like the drawer's. */
  private void navigate() {
    // The queue is checked again after this navigation.
    a.findViewById(R.id.toolbar_feed).performClick();
    host.settle(300);
  }

  private ConnectivityManager connectivity() {
    return (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  private NetworkInfo goOffline() {
    // A null return here means the device was already offline.
    NetworkInfo online = connectivity().getActiveNetworkInfo();
    shadowOf(connectivity()).setActiveNetworkInfo(null);
    return online;
  }

  /** Whether the stand-in has the signed-in user following the artist (the app's session cookie goes along). */
  private boolean followedOnServer(String slug) {
    try (InputStream in = new URL(host.server.url() + "api/v2/artist/" + slug).openStream()) {
      // A plain text search for the flag as written, with no spaces. Failures become unchecked
      // exceptions so the method can be used inside waitFor lambdas.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"subscribe\":true");
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private int queued() {
    // Counts every row in the queue, whatever its slug or action.
    try (Cursor cursor = a.getContentResolver().query(QueueContentProvider.CONTENT_URI, null, null, null, null)) {
      return cursor.getCount();
    }
  }
}
