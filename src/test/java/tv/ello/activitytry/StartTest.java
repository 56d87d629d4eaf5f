/*
 * This test launches the activity with no intent and checks that the body holds the home fragment.
 * It then waits until the home page shows texts from the test server's catalogue.
 */
package tv.ello.activitytry;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.ello.AppHost;
import tv.ello.AppTest;
import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.home.NewHomeFragment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

  @Test
  public void startsAtTheSplashScreenAndShowsTheHomePage() {
    NavigationDrawerActivity activity = host.start(null);
    // The check runs right after start, before any wait.
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.body) instanceof NewHomeFragment);
    // the slider and the artists of the home page, from the stand-in's catalogue
    assertTrue(host.waitFor(() -> AppHost.shownTexts(activity.getWindow().getDecorView())
        .containsAll(Arrays.asList("Nora Vale - First Light", "Echo Parade")), 10000));
  }
}
