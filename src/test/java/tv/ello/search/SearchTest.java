/*
 * Exercises the search screen. Each test starts the main activity, opens search from the toolbar,
 * submits a query through the toolbar's SearchView and waits for texts in the artist, video and
 * recent lists. shown() checks for an exact text among those shown inside one list view.
 * reopenSearch backs out of the search fragment and collapses the field before opening search
 * again, so the later checks run against a newly opened screen.
 */
package tv.ello.search;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

  private NavigationDrawerActivity activity;

  @Before
  public void setUp() {
    // Each test begins on the home page, with no intent.
    activity = host.start(null);
  }

  @Test
  public void findsArtistsAndVideos() {
    View screen = search("harbour");
    // Both lists must show their match within the same 15000 ms wait.
    assertTrue(host.waitFor(() -> shown(screen, R.id.rvArtists, "Grey Harbour")
        && shown(screen, R.id.rvVideos, "Harbour Lights"), 15000));
  }

  @Test
  public void findingNothingSaysSo() {
    View screen = search("zzz");
    // The empty-state texts are matched exactly as the lists show them, wording included.
    assertTrue(host.waitFor(() -> shown(screen, R.id.rvArtists, "No artists for you request")
        && shown(screen, R.id.rvVideos, "No videos for you request"), 15000));
  }

  @Test
  public void aQueryMadeWhileAnotherLoadsShowsOnlyItsOwnResults() {
    View screen = search("e");
    ((SearchView) activity.findViewById(R.id.toolbar_search)).setQuery("harbour", true);
    assertTrue(host.waitFor(() -> shown(screen, R.id.rvVideos, "Harbour Lights"), 15000));
    // The extra 2000 ms gives any late answer for "e" time to arrive; a video listed for "e" must
    // still not appear.
    host.settle(2000);
    assertFalse(shown(screen, R.id.rvVideos, "First Light"));
  }

  /** Winter Blocks is the ninth video matching "e": the third page comes after scrolling on twice. */
  @Test
  public void scrollingLoadsMorePages() {
    View screen = search("e");
    RecyclerView videos = (RecyclerView) screen.findViewById(R.id.rvVideos);
    assertTrue(host.waitFor(() -> shown(screen, R.id.rvVideos, "First Light"), 15000));
    // Each poll scrolls the videos list 100 px sideways before checking, so it keeps reaching the
    // end and loading further pages until the ninth match shows or 20000 ms pass.
    assertTrue(host.waitFor(() -> {
      videos.scrollBy(100, 0);
      return shown(screen, R.id.rvVideos, "Winter Blocks");
    }, 20000));
  }

  @Test
  public void theBannerOpensInTheWebView() {
    // The banner needs no query, so the screen is only opened.
    View screen = openSearch();
    assertTrue(host.waitFor(() -> AppHost.shownTexts(screen).contains("New releases every Friday"), 15000));
    screen.findViewById(R.id.holderBanner).performClick();
    assertTrue(host.waitFor(() -> {
      // Looked up again on each poll, because the web view exists only after the click; its URL
      // must match exactly.
      WebView webView = (WebView) activity.findViewById(R.id.bannerWebview);
      return webView != null && "https://promo.example/releases".equals(webView.getUrl());
    }, 15000));
  }

  @Test
  public void aFoundArtistOpensItsPageAndJoinsTheRecentArtists() {
    View screen = search("harbour");
    assertTrue(host.waitFor(() -> shown(screen, R.id.rvArtists, "Grey Harbour"), 15000));
    ((RecyclerView) screen.findViewById(R.id.rvArtists)).getChildAt(0).findViewById(R.id.btnView).performClick();
    assertTrue(host.waitFor(() -> {
      Fragment page = activity.getSupportFragmentManager().findFragmentByTag("artist_info");
      // The artist page must be the fragment tagged artist_info, carry a true isSearch argument
      // and show the artist's name.
      return page != null && page.getArguments().getBoolean("isSearch")
          && AppHost.shownTexts(page.getView()).contains("Grey Harbour");
    }, 15000));
    // The recent artists list on the still-open search screen must already hold the artist, with
    // no further wait.
    assertTrue(shown(screen, R.id.rvRecentArtists, "Grey Harbour"));
    // the server keeps it too, as the page was asked for from search
    View again = reopenSearch();
    assertTrue(host.waitFor(() -> shown(again, R.id.rvRecentArtists, "Grey Harbour"), 15000));
  }

  @Test
  public void aFoundVideoOpensThePlayerAndJoinsTheRecentVideos() {
    View screen = search("harbour");
    assertTrue(host.waitFor(() -> shown(screen, R.id.rvVideos, "Harbour Lights"), 15000));
    ((RecyclerView) screen.findViewById(R.id.rvVideos)).getChildAt(0).performClick();
    assertTrue(host.waitFor(() -> shown(screen, R.id.rvRecentViedos, "Harbour Lights"), 15000));
    // the player's panel shows it; the server keeps it, as it was asked for from search
    TextView playing = (TextView) activity.findViewById(R.id.lv_artist_song);
    assertTrue(host.waitFor(() -> playing.getText().toString().equals("Harbour Lights"), 15000));
    View again = reopenSearch();
    assertTrue(host.waitFor(() -> shown(again, R.id.rvRecentViedos, "Harbour Lights"), 15000));
  }

  /** Opens the search screen from the toolbar and submits the query; gives the screen's view. */
  private View search(String query) {
    View screen = openSearch();
    ((SearchView) activity.findViewById(R.id.toolbar_search)).setQuery(query, true);
    return screen;
  }

  private View openSearch() {
    // Clicks the SearchView's own search button inside the toolbar field.
    activity.findViewById(R.id.toolbar_search).findViewById(R.id.search_button).performClick();
    // Waits until the fragment tagged "search" exists and has a view; callers keep that view
    // across later steps.
    assertTrue(host.waitFor(() -> searchScreen() != null && searchScreen().getView() != null, 15000));
    return searchScreen().getView();
  }

  /** Back to the page, the search field closed, and the search opened again. */
  private View reopenSearch() {
    // Presses back until no search fragment is left, settling 300 ms each time.
    while (searchScreen() != null) {
      activity.onBackPressed();
      host.settle(300);
    }
    SearchView searchView = (SearchView) activity.findViewById(R.id.toolbar_search);
    // Clicks close until the field is iconified, since one click on SearchView's close button may
    // only clear its text.
    while (!searchView.isIconified()) {
      searchView.findViewById(R.id.search_close_btn).performClick();
    }
    return openSearch();
  }

  private Fragment searchScreen() {
    return activity.getSupportFragmentManager().findFragmentByTag("search");
  }

  /**
   * contains compares whole texts, so a substring of a shown text does not count.
   */
  private static boolean shown(View screen, int list, String text) {
    return AppHost.shownTexts(screen.findViewById(list)).contains(text);
  }
}
