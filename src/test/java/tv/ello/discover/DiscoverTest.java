package tv.ello.discover;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.artist_list.ArtistListFragment;
import tv.ello.activitytry.ui.fragment.browse.BrowseFragment;
import tv.ello.activitytry.ui.fragment.browse.ExtendedBrowseFragment;
import tv.ello.activitytry.ui.fragment.charts.ChartFragment;
import tv.ello.activitytry.ui.fragment.videos.VideoListHolderFragment;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.database.dragview.related.DragViewRelatedPageContentProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover jobs: browse playlists, videos by list and genre, artists, charts; and the paged lists under them. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends AppTest {

  /** Pixels scrolled a step. */
  private static final int STEP = 200;

  private NavigationDrawerActivity activity;

  @Before
  public void setUp() {
    activity = host.start(null);
  }

  @Test
  public void browseShowsTheSectionsAndAPlaylistTapLoadsItIntoThePlayer() {
    open(1, BrowseFragment.class);
    assertTrue(shows("Moods", "Calm Evenings", "Genres", "Pop Now"));
    click("Calm Evenings");
    // the player's body shows the playlist, and its videos are the related list
    assertTrue(host.waitFor(() -> {
      Fragment playlist = activity.dpUtil.bodyFragment.getChildFragmentManager().findFragmentByTag("dwbody_4");
      return playlist != null && playlist.getArguments().getInt("id") == 1;
    }, 10000));
    assertTrue(host.waitFor(() -> relatedSlugs().equals(Arrays.asList("low-tide", "harbour-lights", "sunday-sun")), 10000));
  }

  @Test
  public void browsePulledToRefreshTellsTheListOfItsRowsRight() {
    open(1, BrowseFragment.class);
    assertTrue(shows("Moods", "Calm Evenings"));
    RecyclerView.Adapter<?> rows = ((RecyclerView) host.body().getView().findViewById(R.id.rv_browse)).getAdapter();
    // the rows the list counts, from what it is told
    int[] told = {rows.getItemCount(), 0};
    rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onItemRangeChanged(int start, int count) {
        told[1]++;
      }

      @Override public void onItemRangeInserted(int start, int count) {
        told[0] += count;
      }

      @Override public void onItemRangeRemoved(int start, int count) {
        told[0] -= count;
      }
    });
    ((BrowseFragment) host.body()).onRefresh();
    assertTrue(host.waitFor(() -> told[1] > 0, 10000));
    assertEquals(rows.getItemCount(), told[0]);
  }

  @Test
  public void seeAllPagesThroughASectionAndEndsWithItsFeaturedVideo() {
    open(1, BrowseFragment.class);
    assertTrue(shows("See all"));
    click("See all");
    assertTrue(host.waitFor(() -> overBody() instanceof ExtendedBrowseFragment, 10000));
    assertTrue(shows("Moods", "Calm Evenings"));
    RecyclerView grid = (RecyclerView) overBody().getView().findViewById(R.id.rv_browse);
    // the fifth moods playlist is on page 2; the most viewed video of the moods is featured after the last page
    assertTrue(scrollUntil(grid, () -> AppHost.shownTexts(grid).containsAll(Arrays.asList("Late Night Drive", "Neon Rivers"))));
  }

  @Test
  public void videosListNewestFirstPageByPageByGenreAndPopularByViews() {
    open(3, VideoListHolderFragment.class);
    assertTrue(shows("NEW", "POPULAR", "EMERGING", "Latest"));
    // the page beside may show its list first
    assertTrue(host.waitFor(() -> AppHost.find(page("new"), "Latest") != null, 10000));
    RecyclerView latest = row(page("new"), "Latest");
    assertTrue(host.waitFor(() -> titles(latest).equals(Arrays.asList("Signal", "Sunday Sun", "First Light", "Parade March")), 10000));
    // the fifth newest video is on page 2
    assertTrue(scrollUntil(latest, () -> AppHost.shownTexts(latest).contains("Night Train")));
    RecyclerView genres = (RecyclerView) page("new").findViewById(R.id.list);
    assertTrue(scrollUntil(genres, () -> AppHost.shownTexts(genres).contains("Pop")));
    // the row is looked up again as its list may be rebound
    assertTrue(host.waitFor(() -> titles(row(page("new"), "Pop")).equals(Arrays.asList("Sunday Sun", "First Light", "Paper Boats", "Low Tide")), 20000));
    click("POPULAR");
    RecyclerView popular = row(page("popular"), "Latest");
    assertTrue(host.waitFor(() -> titles(popular).size() == 4 && titles(popular).get(0).equals("Neon Rivers"), 10000));
  }

  @Test
  public void artistsListPopularNewAndAToZAndFollowTheContentSelection() {
    open(4, ArtistListFragment.class);
    assertTrue(shows("Popular", "New", "A to Z"));
    RecyclerView aToZ = (RecyclerView) host.body().getView().findViewById(R.id.list_a_from_z);
    assertTrue(host.waitFor(() -> titles(aToZ).size() == 4 && titles(aToZ).get(0).equals("Echo Parade"), 10000));
    // the last by name is on a later page, and the pages go on in order
    assertTrue(scrollUntil(aToZ, () -> AppHost.shownTexts(aToZ).contains("The Lanterns")));
    List<String> names = titles(aToZ);
    names.sort(String.CASE_INSENSITIVE_ORDER);
    assertEquals(names, titles(aToZ));
    // rock only, as the genre dialog saves it
    activity.getSharedPreferences("content_selection", Context.MODE_PRIVATE).edit()
        .putString("genres_id", "2").putString("genres_title", "Rock").apply();
    assertTrue(host.waitFor(() -> titles(aToZ).equals(Arrays.asList("Grey Harbour", "The Lanterns")), 10000));
  }

  @Test
  public void chartsListTheTopArtistsAndVideosPageByPage() {
    open(5, ChartFragment.class);
    assertTrue(shows("Top artists", "Top videos"));
    RecyclerView videos = (RecyclerView) host.body().getView().findViewById(R.id.list_new);
    assertTrue(host.waitFor(() -> titles(videos).equals(Arrays.asList("Neon Rivers", "Old Tapes", "Paper Boats", "Low Tide")), 10000));
    assertTrue(scrollUntil(videos, () -> AppHost.shownTexts(videos).contains("Harbour Lights")));
    RecyclerView artists = (RecyclerView) host.body().getView().findViewById(R.id.list_popular);
    assertTrue(host.waitFor(() -> AppHost.shownTexts(artists).contains("Echo Parade"), 10000));
    click("Echo Parade");
    assertTrue(host.waitFor(() -> {
      Fragment page = activity.getSupportFragmentManager().findFragmentByTag("artist_info");
      return page != null && page.getArguments().getString("slug").equals("echo-parade");
    }, 10000));
  }

  // The rules of the paged lists (adapter/base)

  @Test
  public void aListLoadsPagesAtItsEndUntilAnEmptyOne() {
    open(5, ChartFragment.class);
    RecyclerView videos = (RecyclerView) host.body().getView().findViewById(R.id.list_new);
    int count = catalogue().getAsJsonArray("videos").size();
    assertTrue(scrollUntil(videos, () -> titles(videos).size() == count));
    for (int i = 0; i < 5; i++) {
      videos.scrollBy(STEP, 0);
      host.settle(200);
    }
    // every video once, and no loading row left after the empty page that follows
    assertEquals(count, new HashSet<>(titles(videos)).size());
    assertEquals(count, videos.getAdapter().getItemCount());
  }

  @Test
  public void retryAfterAnErrorLoadsThePageThatFailed() throws IOException {
    open(5, ChartFragment.class);
    RecyclerView videos = (RecyclerView) host.body().getView().findViewById(R.id.list_new);
    assertTrue(host.waitFor(() -> titles(videos).size() == 4, 10000));
    serverAt(deadAddress());
    assertTrue(scrollUntil(videos, () -> AppHost.shownTexts(videos).contains(activity.getString(R.string.error_connection))));
    serverAt(host.server.url());
    click("Try again");
    assertTrue(host.waitFor(() -> titles(videos).equals(Arrays.asList("Neon Rivers", "Old Tapes", "Paper Boats", "Low Tide",
        "Harbour Lights", "Night Train", "Winter Blocks", "First Light")), 10000));
  }

  @Test
  public void aGenreWithoutVideosShowsTheEmptyHolderAndItsSeeMoreOpensNothing() {
    open(3, VideoListHolderFragment.class);
    RecyclerView genres = (RecyclerView) page("new").findViewById(R.id.list);
    // the row's first page comes empty; shown again, the row holds no videos
    assertTrue(scrollUntil(genres, () -> AppHost.shownTexts(genres).contains("Jazz")));
    assertTrue(scrollUntil(genres, -STEP, () -> AppHost.shownTexts(genres).contains("Latest")));
    assertTrue(scrollUntil(genres, () -> AppHost.shownTexts(genres).contains("No Jazz Video")));
    ((View) AppHost.find(page("new"), "Jazz").getParent()).findViewById(R.id.v_see_more).performClick();
    host.settle(500);
    // no video opens: the player stays away
    assertFalse(activity.dpUtil.draggablePanel.isShown());
  }

  // The user's ways through the screens

  /** Opens the drawer and chooses its row, as the user does. */
  private void open(int position, Class<? extends Fragment> screen) {
    DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    drawer.openDrawer(GravityCompat.START);
    assertTrue(host.waitDrawing(() -> drawer.isDrawerOpen(GravityCompat.START), 10000));
    shadowOf((ListView) activity.findViewById(R.id.drawer_list_view)).performItemClick(position);
    assertTrue(host.waitDrawing(() -> screen.isInstance(host.body()), 10000));
  }

  /** Clicks the shown text's nearest clickable view. */
  private void click(String text) {
    View view = AppHost.find(activity.getWindow().getDecorView(), text);
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    view.performClick();
    host.settle(200);
  }

  /** Scrolls the list onwards (it pages as the user comes near its end) until the condition holds. */
  private boolean scrollUntil(RecyclerView list, BooleanSupplier condition) {
    return scrollUntil(list, STEP, condition);
  }

  private boolean scrollUntil(RecyclerView list, int step, BooleanSupplier condition) {
    boolean horizontal = ((LinearLayoutManager) list.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
    return host.waitFor(() -> {
      list.scrollBy(horizontal ? step : 0, horizontal ? 0 : step);
      return condition.getAsBoolean();
    }, 20000);
  }

  /** The titles of the items a list holds. */
  private static List<String> titles(RecyclerView list) {
    List<String> titles = new ArrayList<>();
    for (Object item : ((BaseAdapter<?>) list.getAdapter()).getData()) {
      if (item instanceof ArtistVideosGSON) {
        titles.add(((ArtistVideosGSON) item).getTitle());
      } else if (item instanceof ArtistsListGSON) {
        titles.add(((ArtistsListGSON) item).getName());
      }
    }
    return titles;
  }

  /** The list of the genre row with the title, on a page of the videos. */
  private static RecyclerView row(View page, String title) {
    return (RecyclerView) ((View) AppHost.find(page, title).getParent().getParent()).findViewById(R.id.list);
  }

  /** The page of the videos screen for the list (new, popular or emerging). */
  private View page(String request) {
    for (Fragment page : host.body().getChildFragmentManager().getFragments()) {
      if (page != null && request.equals(page.getArguments().getString("request"))) {
        return page.getView();
      }
    }
    throw new AssertionError("no page " + request);
  }

  /** The stand-in's data. */
  private static JsonObject catalogue() {
    return new Gson().fromJson(new InputStreamReader(DiscoverTest.class.getResourceAsStream("/catalogue.json"),
        StandardCharsets.UTF_8), JsonObject.class);
  }

  /** Points the app's server setting at the address. */
  private void serverAt(String url) {
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("api_url", url).commit();
  }

  /** An address of this machine where nothing answers. */
  private static String deadAddress() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return "http://localhost:" + socket.getLocalPort() + "/";
    }
  }

  private boolean shows(String... texts) {
    return host.waitFor(() -> shown().containsAll(Arrays.asList(texts)), 10000);
  }

  private List<String> shown() {
    return AppHost.shownTexts(activity.getWindow().getDecorView());
  }

  private Fragment overBody() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
  }

  /** The player's related list, which a playlist fills with its videos. */
  private List<String> relatedSlugs() {
    List<String> slugs = new ArrayList<>();
    try (Cursor cursor = activity.getContentResolver().query(DragViewRelatedPageContentProvider.CONTENT_URI,
        new String[] {"slug"}, null, null, null)) {
      while (cursor.moveToNext()) {
        slugs.add(cursor.getString(0));
      }
    }
    return slugs;
  }
}
