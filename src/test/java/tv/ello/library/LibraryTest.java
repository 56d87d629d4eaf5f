/*
 * Exercises the library screen: saved videos, recent views, followed artists, playlists and
 * profile editing. Tests put data on the server by calling ElloTvRestClient through host.request
 * before opening the library, so the first load shows it. openLibrary goes through the drawer's
 * signed-in header, shown reads the texts under a view id, and item returns a child of a
 * RecyclerView. Gallery is registered only in the avatar test, so the picked URI resolves to a
 * real JPEG file. profile reads one column from the first row of MyProfileContentProvider, the
 * profile the app keeps on the device.
 */
package tv.ello.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.GsonModels.MyPlayListsNewBody;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.artist_list.ArtistListFragment;
import tv.ello.activitytry.ui.fragment.auth.signin.AuthFragment;
import tv.ello.activitytry.ui.fragment.library.LibraryFragment;
import tv.ello.activitytry.ui.fragment.videos.VideoListHolderFragment;
import tv.ello.database.profile.MyProfileContentProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTest {

  private NavigationDrawerActivity activity;

  @Before
  public void setUp() {
    activity = host.start(null);
  }

  @Test
  public void showsMyLibraryAndOpensItsVideosArtistsAndPlaylists() {
    host.signIn("anna");
    // One saved video, one recent view and one playlist holding video 108 fill all four lists.
    host.request(callback -> ElloTvRestClient.get().addToLibrary("paper-boats", "", callback));
    host.request(callback -> ElloTvRestClient.get().sendVideoView("1", "low-tide", callback));
    newPlaylist("Mine", 108);
    openLibrary();
    assertTrue(host.waitFor(() -> shown(R.id.listVideos).contains("Paper Boats")
        && shown(R.id.listRecentVideos).contains("Low Tide") && shown(R.id.listArtist).contains("Nora Vale")
        && shown(R.id.listPlaylist).contains("Mine"), 20000));

    // The show control plays the saved video, whose title then appears in the draggable panel.
    item(R.id.listVideos, 0).findViewById(R.id.show).performClick();
    assertTrue(host.waitFor(() -> shown(R.id.draggable_panel).contains("Paper Boats"), 20000));
    item(R.id.listPlaylist, 0).findViewById(R.id.action_area).performClick();
    assertTrue(host.waitFor(() -> shown(R.id.draggable_panel).contains("Sunday Sun"), 20000));
    // The artist's preview image opens the artist_info fragment.
    item(R.id.listArtist, 0).findViewById(R.id.imPreview).performClick();
    assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("artist_info") != null, 10000));
  }

  @Test
  public void emptyListsLeadToTheVideosAndTheArtists() {
    host.signIn("anna");
    // Unfollowing the artist empties the artist list, so both lists start with their empty rows.
    host.request(callback -> ElloTvRestClient.get().unfollowArtist("", "1", callback));
    openLibrary();
    assertTrue(host.waitFor(() -> shown(R.id.listArtist).contains(activity.getString(R.string.empty_data_artists))
        && shown(R.id.listVideos).contains(activity.getString(R.string.library_videos_empty)), 20000));
    // The empty row is clickable itself and leads to the video list.
    item(R.id.listVideos, 0).performClick();
    assertTrue(host.waitFor(() -> host.body() instanceof VideoListHolderFragment, 10000));
    activity.onBackPressed();
    // back on the library, its lists load again: the empty row follows the loading row
    assertTrue(host.waitFor(() -> host.body() instanceof LibraryFragment
        && shown(R.id.listArtist).contains(activity.getString(R.string.empty_data_artists)), 10000));
    item(R.id.listArtist, 0).performClick();
    assertTrue(host.waitFor(() -> host.body() instanceof ArtistListFragment, 10000));
  }

  @Test
  public void signedOutTheLibraryAsksToSignIn() {
    // Position 2 of the navigation delegate leads to LibraryFragment, which the wait confirms;
    // with no account its login holder shows.
    activity.getNavigationDelegate().navigate(2, activity);
    assertTrue(host.waitFor(() -> host.body() instanceof LibraryFragment
        && activity.findViewById(R.id.holderLogin).getVisibility() == View.VISIBLE, 10000));
    activity.findViewById(R.id.btnLogin).performClick();
    assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("auth") instanceof AuthFragment, 10000));
  }

  @Test
  public void removesASavedVideo() {
    host.signIn("anna");
    host.request(callback -> ElloTvRestClient.get().addToLibrary("paper-boats", "", callback));
    openLibrary();
    assertTrue(host.waitFor(() -> shown(R.id.listVideos).contains("Paper Boats"), 20000));
    // A long press opens an options dialog; item 0 removes the video and the positive button
    // confirms it.
    item(R.id.listVideos, 0).performLongClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertTrue(host.waitFor(() -> shown(R.id.listVideos).contains(activity.getString(R.string.library_videos_empty)), 20000));
  }

  @Test
  public void renamesAndDeletesMyPlaylist() {
    host.signIn("anna");
    newPlaylist("Mine", 108);
    openLibrary();
    assertTrue(host.waitFor(() -> shown(R.id.listPlaylist).contains("Mine"), 20000));
    playlistOption(1);
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPlaylistTitle)).setText("Evenings");
    ShadowDialog.getLatestDialog().findViewById(R.id.btnRename).performClick();
    assertTrue(host.waitFor(() -> shown(R.id.listPlaylist).contains("Evenings"), 20000));

    // Option 0 deletes, which needs the positive button of a further alert dialog.
    playlistOption(0);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertTrue(host.waitFor(() -> shown(R.id.listPlaylist).contains(activity.getString(R.string.library_playlists_empty)), 20000));
  }

  @Test
  public void renamingToAnEmptyNameIsRefused() {
    host.signIn("anna");
    newPlaylist("Mine", 108);
    openLibrary();
    assertTrue(host.waitFor(() -> shown(R.id.listPlaylist).contains("Mine"), 20000));
    playlistOption(1);
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPlaylistTitle)).setText("");
    ShadowDialog.getLatestDialog().findViewById(R.id.btnRename).performClick();
    // After the pause the refused rename has shown its toast and left the dialog open for another
    // try.
    host.settle(500);
    assertEquals(activity.getString(R.string.msg_playlist_enter_name), ShadowToast.getTextOfLatestToast());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void editsMyNamesUsernameAndAvatar() throws Exception {
    host.signIn("anna");
    openEditProfile();
    ((EditText) activity.findViewById(R.id.etFirstName)).setText("Annie");
    ((EditText) activity.findViewById(R.id.etUsername)).setText("annie");
    // The avatar holder opens an alert dialog whose item 1 starts an ACTION_PICK activity for a
    // result.
    activity.findViewById(R.id.holderLibraryAvatar).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // The provider is registered under the authority of the URI passed back as the result, so the
    // app's query reaches Gallery.
    Robolectric.setupContentProvider(Gallery.class, "tv.ello.test.gallery");
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://tv.ello.test.gallery/1")));
    host.settle(200);
    activity.findViewById(R.id.tvSaveChanges).performClick();
    // Both values are read from the local profile store; an avatar path containing /avatars/ shows
    // the upload came back from the server.
    assertTrue(host.waitFor(() -> "annie".equals(profile("nickname")) && profile("avatar").contains("/avatars/"), 20000));
    assertEquals("Annie", profile("firstname"));
    // The invalid-data toast must not have been the latest one, so validation passed.
    assertFalse(activity.getString(R.string.toast_invalid_data).equals(ShadowToast.getTextOfLatestToast()));
    // Success closes the edit screen, leaving no etUsername, and the header shows the new full
    // name.
    assertTrue(host.waitFor(() -> activity.findViewById(R.id.etUsername) == null
        && shown(R.id.holderLibraryAvatar).contains("Annie Berg"), 10000));
  }

  @Test
  public void anEmptyUsernameIsRefused() {
    host.signIn("anna");
    openEditProfile();
    ((EditText) activity.findViewById(R.id.etUsername)).setText("");
    activity.findViewById(R.id.tvSaveChanges).performClick();
    host.settle(500);
    assertEquals(activity.getString(R.string.tv_invalid_username), ShadowToast.getTextOfLatestToast());
    // A refused save leaves the stored nickname unchanged and the edit field on screen.
    assertEquals("anna", profile("nickname"));
    assertTrue(activity.findViewById(R.id.etUsername).isShown());
  }

  /** A gallery with one picture, for the avatar. */
  public static class Gallery extends ContentProvider {
    @Override public boolean onCreate() {
      return true;
    }

    /**
     * Each query writes a new 40 by 30 JPEG at quality 90 to a temp file and returns a one-row
     * cursor whose _data column holds its path, whatever URI or projection is asked for; any
     * failure becomes an IllegalStateException.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      try {
        File picture = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
          Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
        cursor.addRow(new Object[] {picture.getAbsolutePath()});
        return cursor;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }

    @Override public String getType(Uri uri) {
      // Every URI reports a JPEG type, matching the file query writes.
      return "image/jpeg";
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      // Writes are not supported: insert returns null, and delete and update report zero rows.
      return null;
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /** Opens the library from the drawer's signed-in header. */
  private void openLibrary() {
    activity.findViewById(R.id.ll_logged).performClick();
    assertTrue(host.waitFor(() -> host.body() instanceof LibraryFragment, 10000));
  }

  private void openEditProfile() {
    openLibrary();
    // Waiting for the header's name first ensures the profile has loaded before the edit screen
    // opens.
    assertTrue(host.waitFor(() -> shown(R.id.holderLibraryAvatar).contains("Anna Berg"), 20000));
    activity.findViewById(R.id.tvEditProfile).performClick();
    // The edit screen counts as open only once its username field shows the current nickname.
    assertTrue(host.waitFor(() -> activity.findViewById(R.id.etUsername) != null
        && "anna".equals(((EditText) activity.findViewById(R.id.etUsername)).getText().toString()), 10000));
  }

  /** Long-presses the first playlist and picks an option: 0 delete, 1 rename. */
  private void playlistOption(int option) {
    item(R.id.listPlaylist, 0).performLongClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    // The pause gives the chosen option's dialog time to appear before callers read ShadowDialog.
    host.settle(300);
  }

  private void newPlaylist(String title, int videoId) {
    MyPlayListsNewBody body = new MyPlayListsNewBody();
    body.setTitle(title);
    // The description is sent as an empty string rather than left unset.
    body.setDescription("");
    host.request(callback -> ElloTvRestClient.get().addVideoToNewPlaylist(body, videoId, callback));
  }

  private String profile(String column) {
    try (Cursor cursor = activity.getContentResolver().query(MyProfileContentProvider.CONTENT_URI,
        new String[] {column}, null, null, null)) {
      // Reads the first row only, and returns null when the store has no rows.
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    }
  }

  private RecyclerView list(int id) {
    return (RecyclerView) activity.findViewById(id);
  }

  private View item(int list, int position) {
    // getChildAt counts attached children, not adapter positions, and returns null while the list
    // has not laid out that many rows.
    return list(list).getChildAt(position);
  }

  private List<String> shown(int id) {
    View view = activity.findViewById(id);
    // An empty list when the view is absent lets waits run safely while the screen is changing.
    return view == null ? java.util.Collections.<String>emptyList() : AppHost.shownTexts(view);
  }
}
