/*
 * Checks the settings screen and the feedback form it leads to. Each test starts the main
 * activity, opens settings from the toolbar and acts through click(), which settles 200 ms after
 * every click. started() drains the activity's queue of started intents up to the first one a
 * predicate accepts; this is how the restart after a language change and the store link are found.
 * The language test builds a second activity from the restart intent and keeps its controller, so
 * tearDown can pause, stop and destroy it.
 */
package tv.ello.settings;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.R;
import tv.ello.activitytry.ElloApp;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.settings.feedback.FeedbackFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

  private NavigationDrawerActivity activity;
  /**
   * Null unless the language test built a second activity; tearDown touches it only when set.
   */
  private ActivityController<NavigationDrawerActivity> restarted;

  @Before
  public void setUp() {
    activity = host.start(null);
  }

  @After
  public void tearDown() {
    if (restarted != null) {
      // Takes the restarted activity down in lifecycle order: pause, stop, destroy.
      restarted.pause().stop().destroy();
    }
  }

  /** The settings screen, opened from the main activity's toolbar button. */
  private View openSettings() {
    click(activity.findViewById(R.id.toolbar_settings));
    // Waits until the fragment tagged "settings" exists and has a view.
    assertTrue(host.waitFor(() -> settings() != null && settings().getView() != null, 10000));
    return settings().getView();
  }

  private Fragment settings() {
    return activity.getSupportFragmentManager().findFragmentByTag("settings");
  }

  private void click(View view) {
    view.performClick();
    // The 200 ms settle after each click lets the click's effects run before the next step.
    host.settle(200);
  }

  private boolean shows(View view, String text) {
    // Matches whole shown texts, not substrings.
    return AppHost.shownTexts(view).contains(text);
  }

  @Test
  public void changingTheLanguageRestartsTheAppInItAndTheServerAnswersInIt() {
    View screen = openSettings();
    // Opens the language chooser inside the settings screen.
    click(screen.findViewById(R.id.holder_language));
    assertTrue(host.waitFor(() -> shows(screen.findViewById(R.id.rv_languages), "Russian"), 10000));
    ViewGroup list = screen.findViewById(R.id.rv_languages);
    // Clicks every row that shows the language; only rows already laid out are children of the
    // list.
    for (int i = 0; i < list.getChildCount(); i++) {
      if (shows(list.getChildAt(i), "Russian")) {
        click(list.getChildAt(i));
      }
    }
    click(screen.findViewById(R.id.bt_save)); // closes the chooser
    assertTrue(shows(screen.findViewById(R.id.holder_language), "Russian"));
    click(screen.findViewById(R.id.bt_save)); // applies

    // The choice must be stored under "lang", copied into ElloApp's static field and set as the
    // application configuration's locale.
    assertEquals("ru", PreferenceManager.getDefaultSharedPreferences(activity).getString("lang", null));
    assertEquals("ru", ElloApp.lang);
    assertEquals("ru", activity.getApplication().getResources().getConfiguration().locale.getLanguage());
    // The old activity finishes, so the app comes back through a new one.
    assertTrue(activity.isFinishing());
    // Skips other started intents, such as the permission activity, and takes the first one aimed
    // at NavigationDrawerActivity.
    Intent restart = started(intent -> intent.getComponent() != null
        && NavigationDrawerActivity.class.getName().equals(intent.getComponent().getClassName()));
    // setup drives the new activity through creation to resumed and visible.
    restarted = Robolectric.buildActivity(NavigationDrawerActivity.class, restart).setup();
    // the home page's country, named by the stand-in in the language the requests carry
    View home = restarted.get().getWindow().getDecorView();
    assertTrue(host.waitFor(() -> shows(home, "Германия"), 15000));
  }

  @Test
  public void notificationsAreTurnedOffAndStored() {
    View screen = openSettings();
    // Clicks the notification row and then saves.
    click(screen.findViewById(R.id.holder_notification));
    click(screen.findViewById(R.id.bt_save));
    // getBoolean's default is true, so this passes only if false was written.
    assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("notification", true));
    // Saving closes the settings screen.
    assertTrue(host.waitFor(() -> settings() == null, 10000));
  }

  @Test
  public void aHighRatingOpensTheStore() {
    View screen = openSettings();
    ((RatingBar) screen.findViewById(R.id.v_stars)).setRating(5);
    Intent store = started(intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
    // Five stars must start a VIEW intent for the store page of this app's own package.
    assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
  }

  @Test
  public void aLowRatingOpensFeedback() {
    View screen = openSettings();
    ((RatingBar) screen.findViewById(R.id.v_stars)).setRating(2);
    assertTrue(host.waitFor(() -> feedback() != null, 10000));
    // Two stars must open feedback and start no VIEW intent; started gives null once the queue is
    // drained with no match.
    assertEquals(null, started(intent -> Intent.ACTION_VIEW.equals(intent.getAction())));
  }

  /** The next activity started that is wanted (the home page also asks for a permission, through an activity). */
  private Intent started(Predicate<Intent> wanted) {
    Intent intent;
    // Pops started intents one at a time and drops each one the predicate rejects, so later calls
    // never see them; the loop's condition does all the work.
    while ((intent = shadowOf(activity).getNextStartedActivity()) != null && !wanted.test(intent)) {
    }
    return intent;
  }

  private FeedbackFragment feedback() {
    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_holder);
    // Null until main_holder holds a FeedbackFragment with a view, so callers can wait on
    // non-null.
    return fragment instanceof FeedbackFragment && fragment.getView() != null ? (FeedbackFragment) fragment : null;
  }

  /** Opens feedback from the settings, waits for the server's topics and fills the form. */
  private View fillFeedback(String email) {
    click(openSettings().findViewById(R.id.holder_feedback));
    // A count above 1 is waited for and position 1 selected, so the chosen topic is the entry
    // after the first.
    assertTrue(host.waitFor(() -> feedback() != null
        && ((Spinner) feedback().getView().findViewById(R.id.spTopic)).getCount() > 1, 10000));
    View form = feedback().getView();
    ((EditText) form.findViewById(R.id.etEmail)).setText(email);
    ((Spinner) form.findViewById(R.id.spTopic)).setSelection(1);
    ((EditText) form.findViewById(R.id.etMessage)).setText("The player stops after a minute.");
    return form;
  }

  @Test
  public void feedbackIsSentWithATopicFromTheServer() {
    View form = fillFeedback("anna@example.com");
    // The topic at position 1 must be the expected one.
    assertEquals("Playback problem", ((Spinner) form.findViewById(R.id.spTopic)).getSelectedItem());
    click(form.findViewById(R.id.btnSend));
    // the stand-in answers success only once it has kept a message with a known topic
    assertTrue(host.waitFor(() -> "Sent".equals(ShadowToast.getTextOfLatestToast()), 10000));
    // A sent form closes.
    assertTrue(host.waitFor(() -> feedback() == null, 10000));
  }

  @Test
  public void theTopicsAreListedOnceWhenTheUserComesBack() {
    View form = fillFeedback("anna@example.com");
    // The count is taken before leaving, and after returning it must be the same, so topics loaded
    // again on return are not added twice.
    int topics = ((Spinner) form.findViewById(R.id.spTopic)).getCount();
    host.leaveAndReturn(1000);
    assertEquals(topics, ((Spinner) feedback().getView().findViewById(R.id.spTopic)).getCount());
  }

  @Test
  public void aBadEmailIsRefused() {
    // An address with nothing after the @ sign.
    View form = fillFeedback("anna@");
    click(form.findViewById(R.id.btnSend));
    assertEquals("Enter a valid email address", ShadowToast.getTextOfLatestToast());
    host.settle(500);
    // After 500 ms the form must still be open.
    assertTrue(feedback() != null);
  }
}
