/*
 * Wires the navigation drawer for a NavigationDrawerActivity: it looks up the drawer, list and
 * profile header views, fills the list from the DrawerArray resource, and attaches an
 * ActionBarDrawerToggle to the activity toolbar. Tapping a list item only stores the chosen
 * position and closes the drawer; the inherited navigate() call runs later, in the toggle's
 * onDrawerClosed, and only while the activity's needToChangePage flag is set. The header switches
 * between a logged and an unlogged layout through the AuthNavigationListener callbacks and a
 * single click listener that branches on the clicked view id. The constructor must run after the
 * activity's layout and mToolbar exist, since it looks them up at once.
 */
package tv.ello.activitytry.ui.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import tv.ello.R;
import tv.ello.adapter.DrawerItemCustomAdapter;
import tv.ello.data.LoginState;

/**
 * Navigation delegate for activities that use the drawer navigation pattern.
 */
public class DrawerNavigationDelegate extends NavigationDelegate implements AuthNavigationListener {

  private DrawerLayout mDrawerLayout;
  private ListView mDrawerListView;
  /**
   * Cached copy of the "navigation_drawer_learned" preference; it stays false until the user opens
   * the drawer once.
   */
  private boolean mUserLearnedDrawer;
  private View mFragmentContainerView;
  private DrawerItemCustomAdapter adapter;
  private String[] drawerList;
  private TextView profileName;
  private ImageView imAvatar;
  private LinearLayout llLogged;
  private LinearLayout llUnLogged;
  private Button btnLogin;
  NavigationDrawerActivity activity;
  private ActionBarDrawerToggle drawerToggle;

  /**
   * Every view is looked up on the activity right away, so the layout must already be inflated.
   * The list and toggle are set up last because they use these fields.
   */
  DrawerNavigationDelegate(NavigationDrawerActivity activity) {
    this.activity = activity;
    mFragmentContainerView = activity.findViewById(R.id.fragment_drawer);
    mDrawerListView = (ListView) activity.findViewById(R.id.drawer_list_view);
    mDrawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    profileName = (TextView) activity.findViewById(R.id.profile_name);
    imAvatar = (ImageView) activity.findViewById(R.id.avatar);
    btnLogin = (Button) activity.findViewById(R.id.btn_login);
    llLogged = (LinearLayout) activity.findViewById(R.id.ll_logged);
    llUnLogged = (LinearLayout) activity.findViewById(R.id.ll_unlogged);
    // One listener serves both the logged header and the login button; onLoginClick tells them
    // apart by view id.
    onLoginClickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        onLoginClick(v);
      }
    };
    llLogged.setOnClickListener(onLoginClickListener);
    btnLogin.setOnClickListener(onLoginClickListener);
    initialiseList();
    initialiseDrawerToggle();

  }

  /**
   * The adapter and the click handler share the same DrawerArray strings, so list positions match
   * the positions navigate() accepts.
   */
  private void initialiseList() {
    drawerList = activity.getResources().getStringArray(R.array.DrawerArray);
    adapter = new DrawerItemCustomAdapter(activity, drawerList);
    mDrawerListView.setAdapter(adapter);
    mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole back stack is cleared on the tap itself. The new page is not built here: the
        // position is kept as a tag and applied in onDrawerClosed, once the close animation has
        // finished.
        activity.getSupportFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        activity.needToChangePage = true;
        mFragmentContainerView.setTag(position);
        mDrawerLayout.closeDrawer(mFragmentContainerView);
      }
    });
  }

  private void initialiseDrawerToggle() {
    // Read once at setup; a missing preference counts as "not learned", which opens the drawer
    // automatically below.
    mUserLearnedDrawer =
        PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean("navigation_drawer_learned", false);
    // set a custom shadow that overlays the main content when the drawer opens
    mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

    // ActionBarDrawerToggle ties together the the proper interactions between the navigation drawer and the action bar app icon.
    drawerToggle = new ActionBarDrawerToggle(
        activity,
        mDrawerLayout,
        activity.mToolbar,
        R.string.drawer_open,
        R.string.drawer_close) {

      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
      }

      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Written only on the first open, so the preference is saved at most once for each
        // install.
        if (!mUserLearnedDrawer) {
          // The user manually opened the drawer; store this flag to prevent auto-showing
          // the navigation drawer automatically in the future.
          mUserLearnedDrawer = true;
          SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
          sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        activity.invalidateOptionsMenu();
      }

      @Override
      public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.invalidateOptionsMenu();
        // needToChangePage is set only by a list tap, so closing the drawer by swipe or back press
        // does not navigate. It is cleared afterwards either way.
        if (activity.needToChangePage) {
          // Reads back the position that the item click stored as a tag.
          navigate((int) drawerView.getTag() ,activity);
        }
        activity.needToChangePage = false;
      }
    };

    // The drawer opens by itself only on a fresh start for a user who has never opened it; a
    // recreated activity keeps it closed.
    if (!mUserLearnedDrawer && !activity.mFromSavedInstanceState) {
      mDrawerLayout.openDrawer(mFragmentContainerView);
    } else {
      mDrawerLayout.closeDrawer(mFragmentContainerView);
    }

    // Posted so that the hamburger icon is synced after the layout pass, when the drawer's open
    // state is known.
    mDrawerLayout.post(new Runnable() {
      @Override
      public void run() {
        drawerToggle.syncState();
      }
    });

    mDrawerLayout.setDrawerListener(drawerToggle);
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    if (drawerToggle != null) {
      drawerToggle.syncState();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // False when the toggle is missing or the item is not the drawer's home button, so the
    // activity can handle the item itself.
    return drawerToggle != null && drawerToggle.onOptionsItemSelected(item);
  }

  /**
   * Returns true only if the drawer was open and the screen is in portrait. In landscape an open
   * drawer stays open, and a back press is not consumed.
   */
  private boolean closeDrawer() {
    boolean closed = false;
    if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView)) {
      if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        closed = true;
        mDrawerLayout.closeDrawer(mFragmentContainerView);
        Log.e("mcheck", "closeDrawer: closed " );
      }
    }
    return closed;
  }

  /**
   * Called from navigate(), so the list highlight follows any navigation, including one that did
   * not start in the drawer.
   */
  @Override public void onNavigate(int position) {
    if (mDrawerListView != null) {
      mDrawerListView.setSelection(position);
      mDrawerListView.setItemChecked(position, true);
      closeDrawer();
    }
  }

  @Override public boolean onBackPressed() {
    return closeDrawer();
  }

  private View.OnClickListener onLoginClickListener;

  @Override
  public void onUpdateProfile(String nickName, String avatar) {
    // The avatar loads through Glide with the application context and falls back to the cover
    // drawable if the load fails.
    Glide.with(activity.getApplicationContext())
        .load(avatar)
        .error(R.drawable.cover)
        .into(imAvatar);
    llUnLogged.setVisibility(View.GONE);
    llLogged.setVisibility(View.VISIBLE);
    profileName.setText(nickName);
    btnLogin.setText("Log Out");
  }

  @Override public void onUnloggedState() {
    btnLogin.setText(R.string.action_in);
    llUnLogged.setVisibility(View.VISIBLE);
    llLogged.setVisibility(View.GONE);
  }

  private void onLoginClick(View v) {
    switch (v.getId()) {
      // Tapping the logged header minimizes the video player and opens drawer position 2, which
      // navigate() maps to the library page.
      case R.id.ll_logged:
        activity.dpUtil.minimize();
        navigate(2, activity);
        break;
      case R.id.btn_login:
        // A login value of 1 means logged in: the tap logs out locally by resetting the shared
        // flag and the header. Any other value starts authentication.
        if (LoginState.INSTANCE.login == 1) {
          llUnLogged.setVisibility(View.VISIBLE);
          llLogged.setVisibility(View.GONE);
          LoginState.INSTANCE.login = 0;
          btnLogin.setText(R.string.action_in);
        } else {
          activity.startAuth("");
        }
        break;
    }
  }
}
