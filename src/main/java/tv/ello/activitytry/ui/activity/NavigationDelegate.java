/*
 * Base class for activity navigation, with no-op defaults for back, menu and post-create hooks;
 * subclasses supply onNavigate, which reflects a position in their own UI. navigate() swaps the
 * page fragment in the body container for a given position: -1 is the feed, 0–5 are drawer pages.
 * The chosen position is kept in NavigationDrawerActivity.videoPage, saved under
 * "draverSavedPosition" and used to rebuild the page on restore.
 */
package tv.ello.activitytry.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MenuItem;

import tv.ello.R;
import tv.ello.activitytry.ui.fragment.FeedFragment;
import tv.ello.activitytry.ui.fragment.artist_list.ArtistListFragment;
import tv.ello.activitytry.ui.fragment.browse.BrowseFragment;
import tv.ello.activitytry.ui.fragment.charts.ChartFragment;
import tv.ello.activitytry.ui.fragment.home.NewHomeFragment;
import tv.ello.activitytry.ui.fragment.library.LibraryFragment;
import tv.ello.activitytry.ui.fragment.videos.VideoListHolderFragment;
import tv.ello.data.PlaylistOwner;
import tv.ello.data.PlaylistType;
import tv.ello.data.PlaylistVariables;
import tv.ello.utils.QueueUtil;

/**
 * Navigation delegate.
 */
public abstract class NavigationDelegate {

  public abstract void onNavigate(int position);

  public boolean onBackPressed() {
    return false;
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    return false;
  }

  public void onPostCreate(Bundle savedInstanceState) {
  }

  Fragment currentFragment;

  /**
   * Clears the back stack and calls onNavigate only for positions inside the drawer array, so the
   * feed (-1) changes no drawer state. Only -1 through 5 map to a fragment in the switch below.
   */
  public void navigate(int position,
      int videoPagePosition, boolean addToBackstack, FragmentActivity activity) {
    Log.e("mcheck",
        "navigate() called with: position = [" + position + "], videoPagePosition = ["
            + videoPagePosition + "], addToBackstack = [" + addToBackstack + "]");

    activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    if (position >= 0 && position < activity.getResources().getStringArray(R.array.DrawerArray).length) {
      onNavigate(position);
    }

    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    String[] title = activity.getResources().getStringArray(R.array.DrawerArray);
    activity.getResources().getStringArray(R.array.DrawerArrayEn);
    Fragment fragment = null;
    Bundle data = new Bundle();
    // Every navigation resets the playlist flag, processes the queue and sets the playlist owner
    // to others, before any fragment is created.
    PlaylistVariables.INSTANCE.playlist = false;
    QueueUtil queueUtil = new QueueUtil();
    queueUtil.procceed(activity);
    PlaylistType.I.owner = PlaylistOwner.OTHERS;
    switch (position) {
      case -1:
        fragment = new FeedFragment();
        fragment.setArguments(data);
        break;
      case 0:
        NavigationDrawerActivity.videoPage = position;
        fragment = NewHomeFragment.newInstance();
        break;
      case 1:
        fragment = new BrowseFragment();
        break;
      case 2:
        fragment = new LibraryFragment();
        break;
      case 3:
        // videoPagePosition is used only by the video list page; the shorter overloads pass 0.
        fragment = VideoListHolderFragment.newInstance(videoPagePosition);
        break;
      case 4:
        fragment = new ArtistListFragment();
        break;
      case 5:
        fragment = new ChartFragment();
        break;
    }
    currentFragment = fragment;
    // Stored even for -1, so code that checks videoPage >= 0 treats the feed as having no drawer
    // position.
    NavigationDrawerActivity.videoPage = position;

    if (position >= 0) {
      // Keeps any arguments the factory already set and adds the drawer title; position 3, for
      // example, gets the fourth DrawerArray string.
      if (fragment.getArguments() != null) {
        data = fragment.getArguments();
      }

      data.putString("title", title[position]);
      fragment.setArguments(data);
    }
    ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    ft.replace(R.id.body, fragment);
    // With addToBackstack, back returns to the previous page. Otherwise the stack is popped again
    // synchronously, so this page becomes the root.
    if (addToBackstack) {
      ft.addToBackStack(null);
    } else {
      activity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    ft.commit();
    activity.invalidateOptionsMenu();

  }

  public void navigate(int position, boolean addToBackstack, FragmentActivity activity) {
    navigate(position, 0, addToBackstack, activity);
  }

  public void navigate(int position, FragmentActivity activity) {
    navigate(position, false, activity);
  }

  public void onSaveInstanceState(Bundle outState) {
    outState.putInt("draverSavedPosition", NavigationDrawerActivity.videoPage);
  }

  /**
   * Re-navigates to the saved position without a back stack; if the key is absent, nothing is
   * rebuilt.
   */
  public void onRestoreInstanceState(Bundle savedInstanceState, FragmentActivity activity) {
    if (savedInstanceState.containsKey("draverSavedPosition")) {
      int dPos = savedInstanceState.getInt("draverSavedPosition");
      NavigationDrawerActivity.videoPage = dPos;
      navigate(dPos, activity);
    }
  }
}
