/*
 * Hosts the app's screens and hands work to helper objects built in onCreate: the video panel,
 * orientation, event-bus, player-service and keyboard helpers. A DrawerNavigationDelegate serves
 * both as the navigation delegate and as the login-state listener. Lifecycle callbacks are
 * forwarded to the helpers in matching pairs. Login state is read from the profile content
 * provider at start and after each AuthFinished event, then pushed into LoginState, the static
 * profile fields and the drawer. Deep-link extras are consumed on resume. Videos or playlists can
 * be sent to a chat friend picked from a dialog.
 */
package tv.ello.activitytry.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.R;
import tv.ello.GsonModels.ChatFriendsGSON;
import tv.ello.GsonModels.SendPlaylistBodyGSON;
import tv.ello.GsonModels.SendVideoBodyGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.fragment.artist_details.ArtistInfoNewFragment;
import tv.ello.activitytry.ui.fragment.auth.signin.AuthFragment;
import tv.ello.activitytry.ui.fragment.search.SearchScreenFragment;
import tv.ello.activitytry.ui.fragment.settings.NewSettingsFragment;
import tv.ello.bus.AuthFinished;
import tv.ello.bus.OpenVideo;
import tv.ello.bus.SearchQueryEvent;
import tv.ello.data.LoginState;
import tv.ello.database.profile.MyProfileContentProvider;
import tv.ello.database.profile.MyProfileTable;

/**
 * The single host activity. It owns the draggable video panel, the navigation delegate and the
 * helpers that wire the event bus, the player service, the orientation and the keyboard to it.
 */
public class NavigationDrawerActivity extends AppCompatActivity {

  /**
   * The page the navigation delegate shows last.
   */
  public static int videoPage = 0;
  public static boolean fullscreen = false;
  /**
   * Set true in onResume and false in onPause, so static readers can tell whether the activity is
   * resumed.
   */
  public static boolean isResumed = false;
  /**
   * The signed-in user's id and nickname, read from the profile row.
   */
  public static int PROFILE_ID;
  public static String PROFILE_NICK_NAME;

  public DPUtil dpUtil;
  public OrientationUtil orientationUtil;
  public Toolbar mToolbar;
  /**
   * True when onCreate received a saved state, that is, when the activity was recreated.
   */
  public boolean mFromSavedInstanceState;
  public boolean needToChangePage;
  public View holderNetworkError;

  private EventUtil eventUtil;
  private ServiceUtil serviceUtil;
  private KeyboardListener keyboardListener;
  private NavigationDelegate navigationDelegate;
  private AuthNavigationListener authNavigationListener;
  /**
   * Created during construction on the main thread, so runnables posted to it run there.
   */
  private Handler handler = new Handler();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_navigation_drawer);
    mFromSavedInstanceState = savedInstanceState != null;

    mToolbar = (Toolbar) findViewById(R.id.toolbar);
    // onSectionAttached relies on this toolbar being the action bar.
    setSupportActionBar(mToolbar);

    holderNetworkError = findViewById(R.id.holder_network_error);
    // Tapping the error overlay hides it and has EventUtil reload the video.
    holderNetworkError.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        holderNetworkError.setVisibility(View.GONE);
        eventUtil.reloadVideo();
      }
    });

    // OrientationUtil and EventUtil need dpUtil, and the delegate needs the toolbar.
    dpUtil = new DPUtil(this);
    orientationUtil = new OrientationUtil(this);
    eventUtil = new EventUtil();
    serviceUtil = new ServiceUtil(this);
    keyboardListener = new KeyboardListener();
    // One delegate fills both roles, so navigation and login-state updates reach the same drawer.
    DrawerNavigationDelegate drawerNavigationDelegate = new DrawerNavigationDelegate(this);
    navigationDelegate = drawerNavigationDelegate;
    authNavigationListener = drawerNavigationDelegate;

    // The click listeners set up here use navigationDelegate, which is assigned just above.
    initialiseToolbarButtons();
    // A profile row left from before a restart still counts as signed in.
    updateLoginState();
    // Paired with unregister in onDestroy; from here on onEvent(AuthFinished) is delivered.
    EventBus.getDefault().register(this);

    // A restored activity shows its saved page from onRestoreInstanceState.
    if (savedInstanceState == null) {
      // Only a fresh start navigates to index 0; a recreated activity gets its page back through
      // the delegate instead.
      navigationDelegate.navigate(0, this);
    }
  }

  private void initialiseToolbarButtons() {
    final SearchView searchView = (SearchView) findViewById(R.id.toolbar_search);
    searchView.setOnSearchClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The tag check keeps repeated taps on the search icon from stacking several search
        // screens.
        if (getSupportFragmentManager().findFragmentByTag("search") == null) {
          addOverMain(new SearchScreenFragment(), "search");
        }
      }
    });
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {
        // The query goes out on the bus as a SearchQueryEvent; returning true tells SearchView the
        // submit was handled.
        EventBus.getDefault().post(new SearchQueryEvent(query));
        searchView.clearFocus();
        return true;
      }

      @Override public boolean onQueryTextChange(String newText) {
        // false leaves typing to SearchView's default handling, so nothing is searched per
        // keystroke.
        return false;
      }
    });
    findViewById(R.id.toolbar_settings).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Each tap adds a new settings screen with its own back-stack entry.
        addOverMain(new NewSettingsFragment(), "settings");
      }
    });
    findViewById(R.id.toolbar_feed).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        navigationDelegate.navigate(-1, NavigationDrawerActivity.this);
      }
    });
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Forwarded after super, so the delegate sees a fully created activity.
    navigationDelegate.onPostCreate(savedInstanceState);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Keeps the new intent, so openLink in the following onResume reads its extras instead of the
    // old ones.
    setIntent(intent);
  }

  @Override protected void onResume() {
    super.onResume();
    isResumed = true;
    eventUtil.onResume(this);
    serviceUtil.onResume();
    // connect runs only when not already bound, so repeated resumes do not bind twice.
    if (!serviceUtil.bound) {
      serviceUtil.connect();
    }
    orientationUtil.enable();
    // Listens on the root content view; removed again in onPause.
    keyboardListener.onResume(findViewById(android.R.id.content));
    // Runs at every resume, but openLink removes the extras, so each link opens once.
    openLink();
  }

  @Override protected void onPause() {
    super.onPause();
    isResumed = false;
    eventUtil.onPause();
    serviceUtil.onPause();
    orientationUtil.disable();
    keyboardListener.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Matches the register in onCreate, so the bus stops delivering to this activity.
    EventBus.getDefault().unregister(this);
    serviceUtil.onDestroy();
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Android calls this only for changes the activity handles itself; the orientation work goes
    // to OrientationUtil.
    orientationUtil.onConfigurationChanged(newConfig);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The delegate saves the page here and gets it back in onRestoreInstanceState.
    navigationDelegate.onSaveInstanceState(outState);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    navigationDelegate.onRestoreInstanceState(savedInstanceState, this);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The delegate sees the item first; the default handling runs only when it returns false.
    return navigationDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override public void onBackPressed() {
    // Only when the delegate returns false does the activity handle back itself.
    if (!navigationDelegate.onBackPressed()) {
      super.onBackPressed();
    }
  }

  /**
   * Opens the video or artist of the link the splash screen was started with, once.
   */
  private void openLink() {
    Intent intent = getIntent();
    String videoSlug = intent.getStringExtra("video_action");
    String artistSlug = intent.getStringExtra("artist_action");
    // The extras are removed before acting, so a later resume with the same intent does nothing; a
    // video slug wins when both are present.
    intent.removeExtra("video_action");
    intent.removeExtra("artist_action");
    if (videoSlug != null) {
      EventBus.getDefault().post(new OpenVideo(videoSlug));
    } else if (artistSlug != null) {
      openArtistInf(artistSlug, false);
    }
  }

  /**
   * MyProfileService posts this before it writes the profile row, so the row is read once the
   * service's callback has finished.
   */
  public void onEvent(AuthFinished event) {
    // onEvent runs on the posting thread; the Handler moves the query and the drawer update onto
    // the main thread.
    handler.post(new Runnable() {
      @Override public void run() {
        updateLoginState();
      }
    });
  }

  private void updateLoginState() {
    // The getInt and getString indexes below rely on this column order: uid, nickname, avatar.
    Cursor cursor = getContentResolver().query(MyProfileContentProvider.CONTENT_URI,
        new String[] { MyProfileTable.COL_UID, MyProfileTable.COL_NICKNAME, MyProfileTable.COL_AVATAR },
        null, null, null);
    // A null cursor and an empty table both mean signed out; only the first row is read.
    if (cursor != null && cursor.moveToFirst()) {
      // login is 1 when a profile row exists and 0 otherwise.
      LoginState.INSTANCE.login = 1;
      PROFILE_ID = cursor.getInt(0);
      PROFILE_NICK_NAME = cursor.getString(1);
      authNavigationListener.onUpdateProfile(PROFILE_NICK_NAME, cursor.getString(2));
    } else {
      LoginState.INSTANCE.login = 0;
      authNavigationListener.onUnloggedState();
    }
    // The cursor is closed on both branches; a null cursor has nothing to close.
    if (cursor != null) {
      cursor.close();
    }
  }

  public NavigationDelegate getNavigationDelegate() {
    return navigationDelegate;
  }

  public void onSectionAttached(String title) {
    // Relies on the toolbar set as action bar in onCreate.
    getSupportActionBar().setTitle(title);
  }

  public void startAuth(String source) {
    Fragment fragment = new AuthFragment();
    // Adds the sign-in screen to main_holder, a different container from addOverMain's, with a
    // back-stack entry so back removes it.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.main_holder, fragment, "auth")
        .addToBackStack(null)
        .commit();
  }

  public void openArtistInf(String slug, boolean fromSearch) {
    Fragment fragment = new ArtistInfoNewFragment();
    Bundle data = new Bundle();
    // ArtistInfoNewFragment gets the slug and whether it was opened from search under these keys.
    data.putString("slug", slug);
    data.putBoolean("isSearch", fromSearch);
    fragment.setArguments(data);
    addOverMain(fragment, "artist_info");
  }

  /**
   * Adds a screen over the page in the same container as the user profile, with back stack.
   */
  private void addOverMain(Fragment fragment, String tag) {
    // add rather than replace keeps the page below alive; the back-stack entry lets back remove
    // the overlay.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.container_over_body, fragment, tag)
        .addToBackStack(null)
        .commit();
  }

  public void sendVideoToFriend(final int videoId) {
    chooseFriend(new FriendListener() {
      @Override public void onFriendChosen(int friendId) {
        // sendCallback shows the same success or network-error toast for both kinds of send.
        ElloTvRestClient.get().sendVideoToChat(new SendVideoBodyGSON(friendId, videoId), sendCallback);
      }
    });
  }

  public void sendPlaylistToFriend(final int playlistId) {
    chooseFriend(new FriendListener() {
      @Override public void onFriendChosen(int friendId) {
        ElloTvRestClient.get().sendPlaylistToChat(new SendPlaylistBodyGSON(friendId, playlistId), sendCallback);
      }
    });
  }

  private interface FriendListener {
    void onFriendChosen(int friendId);
  }

  /**
   * Loads the chat friends and lists them in a dialog; the tapped one is handed to the listener.
   */
  private void chooseFriend(final FriendListener listener) {
    ElloTvRestClient.get().getChatFriends(new Callback<ArrayList<ChatFriendsGSON>>() {
      @Override public void success(final ArrayList<ChatFriendsGSON> friends, Response response) {
        // Names are copied in list order, so the dialog's which index maps back to the same friend
        // in friends.
        String[] names = new String[friends.size()];
        for (int i = 0; i < friends.size(); i++) {
          names[i] = friends.get(i).getNickname();
        }
        new AlertDialog.Builder(NavigationDrawerActivity.this)
            .setTitle(R.string.send_to)
            .setItems(names, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row; the friend's id, not the nickname, goes to the
                // listener.
                listener.onFriendChosen(friends.get(which).getId());
              }
            })
            .show();
      }

      @Override public void failure(RetrofitError error) {
        // When the friend list fails to load, only a toast appears and no dialog is shown.
        Toast.makeText(NavigationDrawerActivity.this, R.string.error_net, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Typed on the raw Response, so the body is not parsed; only success or failure decides the
   * toast.
   */
  private Callback<Response> sendCallback = new Callback<Response>() {
    @Override public void success(Response result, Response response) {
      Toast.makeText(NavigationDrawerActivity.this, R.string.send_message_success, Toast.LENGTH_SHORT).show();
    }

    @Override public void failure(RetrofitError error) {
      Toast.makeText(NavigationDrawerActivity.this, R.string.error_net, Toast.LENGTH_SHORT).show();
    }
  };
}
