/*
 * Checks the home page of NavigationDrawerActivity and the customize bar whose dialogs choose
 * countries and genres. setUp starts the activity signed out and keeps its decor view as root,
 * which every lookup and text check searches. The dialog helpers are used in order: openPanel
 * expands the bar, open taps an entry and returns the latest dialog once its list1 has rows,
 * choose clicks rows by position, and tap presses select all or save. saved reads what a save
 * wrote to the content_selection shared preferences.
 */
package tv.ello.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.GsonModels.SendContentSelection;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

  private NavigationDrawerActivity activity;
  private View root;

  @Before
  public void setUp() {
    activity = host.start(null);
    // The decor view covers the whole activity window, so checks see the toolbar and every list at
    // once; dialogs are read through ShadowDialog instead.
    root = activity.getWindow().getDecorView();
  }

  private boolean shows(String... texts) {
    // True only when every given text is shown at the same time somewhere under root, within 15000
    // ms.
    return host.waitFor(() -> AppHost.shownTexts(root).containsAll(Arrays.asList(texts)), 15000);
  }

  /** Opens the customize bar's panel of choices. */
  private void openPanel() {
    root.findViewById(R.id.holder_contentSelectionUpperBody).performClick();
    host.settle(500);
  }

  /** Taps an entry of the customize bar and waits for the dialog it opens to list its choices. */
  private Dialog open(int entry) {
    root.findViewById(entry).performClick();
    // Three conditions: a dialog exists, it is showing, and its list has at least one row, so
    // callers can index choices safely.
    assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list1)).getCount() > 0, 15000));
    return ShadowDialog.getLatestDialog();
  }

  private int choices(Dialog dialog) {
    return ((ListView) dialog.findViewById(R.id.list1)).getCount();
  }

  private void tap(Dialog dialog, int id) {
    dialog.findViewById(id).performClick();
    host.settle(200);
  }

  private void choose(Dialog dialog, int... positions) {
    ListView list = dialog.findViewById(R.id.list1);
    for (int position : positions) {
      // Each item click toggles the row at that position, passing the position as the id as well;
      // the test below shows it: with FR and US chosen, choose(dialog, 2) leaves only FR.
      list.performItemClick(null, position, position);
    }
  }

  private String saved(String key) {
    // Returns null when nothing was saved under the key, so the save must come before reading.
    return activity.getSharedPreferences("content_selection", Context.MODE_PRIVATE).getString(key, null);
  }

  @Test
  public void homeShowsTheSliderArtistsPlaylistsAndVideosOfTheStandIn() {
    // slider, "made in" artists, concierge playlists, external playlists and the newest video's page
    assertTrue(shows("Kite District - Signal", "France", "Echo Parade", "The Lanterns", "Calm Evenings",
        "Fresh Finds", "Signal"));
    // The made-in section shows a flag image next to its country name.
    assertNotNull(((ImageView) root.findViewById(R.id.imFlag)).getDrawable());
    // a tap on an artist tile's "View" opens the artist
    View view = AppHost.find(root.findViewById(R.id.listArtist), "View");
    // The View text sits inside the clickable tile, so the loop climbs parents until it reaches
    // the first clickable one.
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    view.performClick();
    assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("artist_info") != null, 10000));
  }

  @Test
  public void aCountryChosenOnTheHomePageChangesWhichArtistsComeBack() {
    View artists = root.findViewById(R.id.listArtist);
    assertTrue(host.waitFor(() -> AppHost.shownTexts(artists).contains("Echo Parade"), 15000));
    openPanel();
    Dialog dialog = open(R.id.holder_contentSelectionShowByCountry);
    // In this order, DE, FR, US, RU, select all and then position 3 leave Russia alone, and the
    // artist list reloads with artists from there.
    tap(dialog, R.id.text_select_all);
    choose(dialog, 3);
    tap(dialog, R.id.text_save);
    assertTrue(host.waitFor(() -> AppHost.shownTexts(artists).contains("Lev Orlov")
        && !AppHost.shownTexts(artists).contains("Echo Parade"), 15000));
    assertTrue(shows("Russia"));
    // back to the artists of the world, which the panel now shows as chosen
    root.findViewById(R.id.holder_contentSelectionWorldArtist).performClick();
    ImageView world = root.findViewById(R.id.im_contentSelection_bestArtists);
    assertEquals(R.drawable.check_selected, shadowOf(world.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void anExternalPlaylistOpensItsLink() {
    assertTrue(shows("Fresh Finds"));
    RecyclerView list = root.findViewById(R.id.listMusicPlaylist);
    // The first child of the playlist list is the external playlist, whose click starts an
    // ACTION_VIEW intent with its link.
    list.getChildAt(0).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://music.example/playlist/fresh", intent.getDataString());
  }

  @Test
  @Config(qualifiers = "w240dp")
  public void laterArtistPagesCarryTheCountryOfTheFirstOn() {
    assertTrue(shows("Echo Parade", "France"));
    // the server's choice for a page with no country turns to Russia; France stays in the selection
    SendContentSelection body = new SendContentSelection();
    body.setPreferencesType(2);
    body.setFilterCountry(new String[] {"RU", "FR"});
    // The selection is sent to the server directly, before the scroll, so page 2 is served with RU
    // first and FR second.
    host.request(callback -> ElloTvRestClient.get().sendContentSelection(body, callback));
    RecyclerView list = root.findViewById(R.id.listArtist);
    list.scrollBy(200, 0);
    assertEquals(3, list.getAdapter().getItemCount()); // the artists and the loading row of page 2
    // The count drops back to 2 once page 2 arrives and its loading row goes away.
    assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == 2, 15000));
    // The made-in label still reads France: later pages keep the country of the first page.
    assertEquals("France", ((TextView) root.findViewById(R.id.tvMadeIn)).getText().toString());
  }

  @Test
  public void theCountryDialogStartsWithAllChosenKeepsTheChoiceAndTakesNoneAsAll() {
    openPanel();
    Dialog dialog = open(R.id.holder_contentSelectionOpenCountryList);
    int countries = choices(dialog);
    tap(dialog, R.id.text_save);
    // Saving unchanged writes every country in the dialog's order, so the ids start DE,FR,US,RU,
    // their count equals the rows, and the title is the all string.
    assertTrue(saved("countries_id").startsWith("DE,FR,US,RU"));
    assertEquals(countries, saved("countries_id").split(",").length);
    assertEquals(activity.getString(R.string.content_selection_title_all), saved("content_title"));

    dialog = open(R.id.holder_contentSelectionOpenCountryList);
    tap(dialog, R.id.text_select_all);
    choose(dialog, 1, 2);
    tap(dialog, R.id.text_save);
    // Select all followed by positions 1 and 2 leaves FR and US, saved as ids and as a title of
    // names joined by a comma and a space.
    assertEquals("FR,US", saved("countries_id"));
    assertEquals("France, United States", saved("content_title"));

    dialog = open(R.id.holder_contentSelectionOpenCountryList);
    // Position 2 was already chosen, so the click removes US and leaves FR.
    choose(dialog, 2);
    tap(dialog, R.id.text_save);
    assertEquals("FR", saved("countries_id"));
    assertEquals("France", saved("content_title"));

    dialog = open(R.id.holder_contentSelectionOpenCountryList);
    tap(dialog, R.id.text_select_all);
    tap(dialog, R.id.text_save);
    // Whatever state select all leaves, the save stores as many ids as the dialog has rows.
    assertEquals(countries, saved("countries_id").split(",").length);
  }

  @Test
  public void theGenreDialogKeepsTheChosenIdsAndTakesNoneAsAll() {
    openPanel();
    Dialog dialog = open(R.id.holder_contentSelectionOpenGenresList);
    tap(dialog, R.id.text_select_all);
    choose(dialog, 1, 3);
    tap(dialog, R.id.text_save);
    // Positions 1 and 3 map to ids 2 and 4, saved with their names as the title.
    assertEquals("2,4", saved("genres_id"));
    assertEquals("Rock, Hip-Hop", saved("genres_title"));

    dialog = open(R.id.holder_contentSelectionOpenGenresList);
    choose(dialog, 0);
    tap(dialog, R.id.text_save);
    // Adding position 0 puts id 1 in front, keeping ids in list order.
    assertEquals("1,2,4", saved("genres_id"));

    dialog = open(R.id.holder_contentSelectionOpenGenresList);
    int genres = choices(dialog);
    tap(dialog, R.id.text_select_all);
    tap(dialog, R.id.text_save);
    assertEquals(genres, saved("genres_id").split(",").length);
    assertEquals(activity.getString(R.string.content_selection_genres_all), saved("genres_title"));
  }
}
