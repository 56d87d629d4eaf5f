/*
 * Drives the feed screen of NavigationDrawerActivity under Robolectric and checks what its rows
 * show and where taps on them lead. Each test starts the activity signed out in setUp, signs in an
 * account through the inherited host where it needs one, and opens the feed from the toolbar with
 * openFeed. Rows are read by asking the list's adapter for a view at a position, and texts turns
 * such a row into its shown strings. The profile helpers find the user_profile fragment by its tag
 * and search its view.
 */
package tv.ello.feed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.FeedFragment;
import tv.ello.activitytry.ui.fragment.auth.signin.AuthFragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AppTest {

  /**
   * Set before every test and used by every helper for view lookups.
   */
  private NavigationDrawerActivity activity;

  @Before
  public void setUp() {
    // A null argument here leaves the activity signed out, which signedOutTheFeedAsksToSignIn
    // relies on.
    activity = host.start(null);
  }

  @Test
  public void showsMyFeedWithTheConciergeItsItemsAndARecommendation() {
    host.signIn("anna");
    openFeed();
    // Positions follow the rows openFeed waits for: 0 the concierge, 1 a feed item, 2 the
    // recommendation card, and 3 a later item, which exists because this account's feed is long
    // enough.
    assertTrue(texts(0).contains("Calm Evenings"));
    assertTrue(texts(1).containsAll(List.of("Nora Vale", activity.getString(R.string.feed_action_new_video),
        "Nora Vale - First Light")));
    assertTrue(texts(2).containsAll(List.of("Calm Evenings", "Follow")));
    assertTrue(texts(3).contains("Nora Vale - Paper Boats"));
  }

  @Test
  public void opensAndSharesTheFeedsItems() {
    host.signIn("anna");
    openFeed();
    row(1).findViewById(R.id.holder_share).performClick();
    // The started intent wraps the share intent under EXTRA_INTENT, so the shared text is read
    // from the inner intent.
    Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/video/first-light"));
    // row(1) is called again rather than kept, because each call builds a new view and clicks act
    // on that view.
    row(1).findViewById(R.id.source_holder).performClick();
    assertTrue(host.waitFor(() -> "First Light".equals(((TextView) activity.findViewById(R.id.lv_artist_song))
        .getText().toString()), 15000));
    row(2).findViewById(R.id.ello_recommends_body_holder).performClick();
    assertTrue(host.waitFor(() -> AppHost.shownTexts(activity.findViewById(R.id.draggable_panel)).stream()
        .anyMatch(text -> text.contains("Calm Evenings")), 10000));
    // The photo holder of the same item opens the artist_info fragment, found by its tag.
    row(1).findViewById(R.id.source_photo_holder).performClick();
    assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("artist_info") != null, 10000));
  }

  @Test
  public void followingARecommendedUserBringsTheirActionsIntoTheFeed() {
    host.signIn("anna");
    openFeed();
    // The left control moves the card to another recommended user; the test waits until row 2
    // names them before following.
    row(2).findViewById(R.id.ello_recommends_left).performClick();
    assertTrue(host.waitFor(() -> texts(2).contains("Ben Okafor"), 10000));
    row(2).findViewById(R.id.ello_recommends_follow_button).performClick();
    // Both must hold together: a Followed toast and the followed user gone from the card.
    assertTrue(host.waitFor(() -> "Followed".equals(ShadowToast.getTextOfLatestToast())
        && !texts(2).contains("Ben Okafor"), 10000));

    // Opening the feed again reloads it, and row 1 then carries the followed user's
    // started-following action.
    openFeed();
    assertTrue(host.waitFor(() -> texts(1).containsAll(List.of("Ben Okafor",
        activity.getString(R.string.feed_action_started_following), "Kite District")), 10000));
  }

  @Test
  public void aRejectedRecommendationGivesWayToTheNextAndStaysAway() {
    host.signIn("anna");
    openFeed();
    // Rejecting swaps the card for the next recommendation, here Workout.
    row(2).findViewById(R.id.ello_recommends_reject).performClick();
    assertTrue(host.waitFor(() -> texts(2).contains("Workout"), 10000));

    openFeed();
    // After a reload the rejected one stays away: both the concierge row 0 and the card row 2 show
    // Workout.
    assertTrue(host.waitFor(() -> texts(0).contains("Workout") && texts(2).contains("Workout"), 10000));
  }

  @Test
  public void showsAUsersProfileWithItsListsAndFollowsThem() {
    host.signIn("anna");
    openFeed();
    row(2).findViewById(R.id.ello_recommends_left).performClick();
    assertTrue(host.waitFor(() -> texts(2).contains("Ben Okafor"), 10000));
    row(2).findViewById(R.id.ello_recommends_body_holder).performClick();
    assertTrue(host.waitFor(() -> profile() != null && profileTexts().contains("Ben Okafor"), 10000));
    // The profile's counters show a number and a label joined by a newline, as in 2\nFollowing.
    assertTrue(profileTexts().containsAll(List.of("0\nPlaylists", "2\nFollowing", "0\nFollowers",
        activity.getString(R.string.user_profile_no_playlists))));

    // tbCentral switches the profile to its followings, where the two followed names appear.
    profile().findViewById(R.id.tbCentral).performClick();
    assertTrue(host.waitFor(() -> profileTexts().containsAll(List.of("The Lanterns", "Kite District")), 10000));
    // Two clicks on the same button toggle it: first to the remove drawable, then back to the add
    // drawable with the row's progress view gone.
    followButton().performClick();
    assertTrue(host.waitFor(() -> drawable(followButton()) == R.drawable.ic_follow_remove, 10000));
    followButton().performClick();
    assertTrue(host.waitFor(() -> drawable(followButton()) == R.drawable.ic_follow_add
        && ((View) followButton().getParent()).findViewById(R.id.progress_follow).getVisibility() == View.GONE, 10000));

    // ibtnSubscribe follows the profile's user; once followed, going back and reopening the feed
    // puts that user in row 1.
    ImageView subscribe = (ImageView) profile().findViewById(R.id.ibtnSubscribe);
    subscribe.performClick();
    assertTrue(host.waitFor(() -> drawable(subscribe) == R.drawable.ic_user_following, 10000));
    profile().findViewById(R.id.ibtnBack).performClick();
    openFeed();
    assertTrue(host.waitFor(() -> texts(1).contains("Ben Okafor"), 10000));
  }

  @Test
  public void signedOutTheFeedAsksToSignIn() {
    // No signIn here, so the toolbar opens the feed signed out and its login view must be visible.
    activity.findViewById(R.id.toolbar_feed).performClick();
    assertTrue(host.waitFor(() -> host.body() instanceof FeedFragment
        && activity.findViewById(R.id.fragment_feed_login).getVisibility() == View.VISIBLE, 10000));
    activity.findViewById(R.id.fragment_feed_login_button).performClick();
    assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("auth") instanceof AuthFragment, 10000));
  }

  @Test
  public void aFeedWithNothingToShowSaysSo() {
    // This account has nothing in its feed, so the fragment's view shows the feed_empty string
    // instead of rows.
    host.signIn("cleo");
    activity.findViewById(R.id.toolbar_feed).performClick();
    assertTrue(host.waitFor(() -> host.body() instanceof FeedFragment
        && AppHost.shownTexts(host.body().getView()).contains(activity.getString(R.string.feed_empty)), 20000));
  }

  /** Opens the feed from the toolbar and waits for its rows: the concierge, a feed item, the recommendation. */
  private void openFeed() {
    activity.findViewById(R.id.toolbar_feed).performClick();
    // A count above 2 means at least the three rows at positions 0 to 2 that the tests read; the
    // fragment, list and adapter are checked first because each may still be missing.
    assertTrue(host.waitFor(() -> host.body() instanceof FeedFragment && list() != null && list().getAdapter() != null
        && list().getAdapter().getCount() > 2, 20000));
  }

  private ListView list() {
    return (ListView) activity.findViewById(R.id.android_list);
  }

  /** The feed's row at a position, as the list would show it. */
  private View row(int position) {
    // With a null convertView the adapter builds a fresh view on each call, so a row must be
    // fetched again after any change instead of reused.
    return list().getAdapter().getView(position, null, list());
  }

  private List<String> texts(int position) {
    return AppHost.shownTexts(row(position));
  }

  private View profile() {
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("user_profile");
    // Null until the fragment is added, which is why the waits test profile() != null before
    // reading texts.
    return fragment == null ? null : fragment.getView();
  }

  private List<String> profileTexts() {
    return AppHost.shownTexts(profile());
  }

  /** The follow button of the first row in the profile's followings or followers. */
  private ImageView followButton() {
    // getChildAt(0) is the first laid-out child of the grid and is null before any row is laid
    // out.
    return (ImageView) ((GridView) profile().findViewById(android.R.id.list)).getChildAt(0)
        .findViewById(R.id.im_follow);
  }

  private static int drawable(ImageView view) {
    // The shadow reports the resource id the drawable was created from, so it can be compared with
    // R.drawable constants.
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }
}
