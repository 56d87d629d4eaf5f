package tv.ello;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import timber.log.Timber;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.RESTClients.InstagramRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.activity.SplashScreenActivity;
import tv.ello.activitytry.ui.fragment.draggablevideo.DraggBodyControllsFragment;
import tv.ello.data.Local;
import tv.ello.data.LoginState;
import tv.ello.database.MySQLiteHelper;
import tv.ello.database.profile.MyProfileService;
import tv.ello.exoplayer.ExoPlayerService;
import tv.ello.stub.ApiStandIn;
import tv.ello.utils.StringResUtils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, for the tests and the launcher: the API stand-in with the app's setting pointed at it,
 * the services the app starts (Robolectric runs none by itself), and the main looper's time.
 */
public class AppHost {

  public final ApiStandIn server;
  public final Application app;
  public NavigationDrawerActivity activity;
  private ActivityController<NavigationDrawerActivity> controller;
  private final Map<Class<?>, Service> services = new HashMap<>();
  private int startId;

  public AppHost(int port) throws IOException {
    resetStatics();
    server = ApiStandIn.start(port);
    app = RuntimeEnvironment.getApplication();
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_url", server.url()).commit();
  }

  /** Starts the app at the splash screen, with a link or none, and goes on to the main screen. */
  public NavigationDrawerActivity start(Intent link) {
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, link).setup().get();
    ExoPlayerService player = Robolectric.buildService(ExoPlayerService.class).create().get();
    services.put(ExoPlayerService.class, player);
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ExoPlayerService.class),
        player.onBind(new Intent(app, ExoPlayerService.class)));
    runServices();
    controller = Robolectric.buildActivity(NavigationDrawerActivity.class,
        shadowOf(splash).getNextStartedActivity()).setup();
    activity = controller.get();
    // The start's profile load clears the session cookies when the start had no session: it ends
    // before anything is done, as a user's first tap comes after it.
    assertTrue(waitFor(() -> shadowOf(services.get(MyProfileService.class)).isStoppedBySelf(), 20000));
    settle(1000);
    return activity;
  }

  /** Signs in on the sign-in screen with a stand-in account: anna, ben or cleo, password the name + 123. */
  public void signIn(String name) {
    activity.startAuth("");
    // the screen loads its banner first: a user signs in on the screen as shown
    assertTrue(waitFor(() -> activity.findViewById(R.id.etEmail) != null
        && activity.findViewById(R.id.vLoading).getVisibility() == View.GONE, 10000));
    ((EditText) activity.findViewById(R.id.etEmail)).setText(name + "@example.com");
    ((EditText) activity.findViewById(R.id.etPassword)).setText(name + "123");
    activity.findViewById(R.id.btLogin).performClick();
    assertTrue("signed in as " + name, waitFor(() -> LoginState.INSTANCE.login == 1
        && activity.getSupportFragmentManager().findFragmentByTag("auth") == null, 20000));
  }

  /** The page the main screen shows. */
  public Fragment body() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.body);
  }

  /** Sends a request through the app's REST client and waits for its answer. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void request(Consumer<Callback> call) {
    boolean[] done = {false};
    call.accept(new Callback() {
      @Override public void success(Object result, Response response) {
        done[0] = true;
      }

      @Override public void failure(RetrofitError error) {
        throw new AssertionError(error.getMessage());
      }
    });
    assertTrue(waitFor(() -> done[0], 15000));
  }

  /** Runs the services started so far, each kept as one instance, as the system would. */
  public void runServices() {
    Intent intent;
    while ((intent = shadowOf(app).getNextStartedService()) != null) {
      if (intent.getComponent() == null) {
        continue; // another app's service, asked for by action or package (the SDKs do): none is here
      }
      try {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        Service service = services.get(type);
        if (service == null) {
          service = Robolectric.buildService(type.asSubclass(Service.class), intent).create().get();
          services.put(type, service);
        }
        service.onStartCommand(intent, 0, ++startId);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** Lets the app work until the condition holds; false after the time given (in real milliseconds). */
  public boolean waitFor(BooleanSupplier condition, long millis) {
    long end = System.currentTimeMillis() + millis;
    while (true) {
      step();
      if (condition.getAsBoolean()) {
        return true;
      }
      if (System.currentTimeMillis() > end) {
        return false;
      }
    }
  }

  /** As waitFor, and draws the window's frames meanwhile (Robolectric draws none; slides and drags run in them). */
  public boolean waitDrawing(BooleanSupplier condition, long millis) {
    View window = activity.getWindow().getDecorView();
    Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
    return waitFor(() -> {
      window.draw(canvas);
      return condition.getAsBoolean();
    }, millis);
  }

  /** Lets the app work for the time given. */
  public void settle(long millis) {
    waitFor(() -> false, millis);
  }

  private void step() {
    runServices();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    try {
      Thread.sleep(10);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** The texts the screen shows under a view. */
  public static List<String> shownTexts(View view) {
    List<String> texts = new ArrayList<>();
    collect(view, texts);
    return texts;
  }

  /** The visible text view under a view that shows the text, or null. */
  public static TextView find(View view, String text) {
    if (view == null || view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /** The user leaves the main screen for another app's for a while, as answers come in, and comes back to it. */
  public void leaveAndReturn(long millis) {
    controller.pause().stop();
    settle(millis);
    controller.restart().start().resume();
    settle(500);
  }

  /** Closes the main screen and starts the app again in the same process, as a user coming back would. */
  public NavigationDrawerActivity restart(Intent link) {
    controller.pause().stop().destroy();
    return start(link);
  }

  public void stop() {
    if (controller != null) {
      controller.pause().stop().destroy();
    }
    server.stop();
  }

  /**
   * Robolectric gives each test a new application, but static state lives on in the sandbox. The new
   * application's onCreate has run already.
   */
  private static void resetStatics() {
    try {
      Field helper = MySQLiteHelper.class.getDeclaredField("instance");
      helper.setAccessible(true);
      if (helper.get(null) != null) {
        ((MySQLiteHelper) helper.get(null)).close();
      }
      helper.set(null, null);
      set(EventBus.class, "defaultInstance", null);
      // The Instagram client keeps the application it was made with.
      set(InstagramRestClient.class, "api", null);
      // A click's re-enabling runnable dies with the last test's main looper.
      set(DebouncingOnClickListener.class, "enabled", true);
      // made once, in the language of that time
      set(StringResUtils.class, "instance", null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    LoginState.INSTANCE.login = 0;
    NavigationDrawerActivity.PROFILE_ID = 0;
    NavigationDrawerActivity.PROFILE_NICK_NAME = null;
    DraggBodyControllsFragment.currentType = 1;
    NavigationDrawerActivity.fullscreen = false;
    // Each application plants a log tree: only the new one's stays.
    List<Timber.Tree> trees = Timber.forest();
    for (Timber.Tree tree : trees.subList(0, trees.size() - 1)) {
      Timber.uproot(tree);
    }
    // The language the settings chose goes with every request; the client the new application made
    // took it, and the session cookies kept in memory, so it is made again signed out.
    Local.INSTANCE.lang = null;
    ElloTvRestClient.getCookieStore().removeAll();
    ElloTvRestClient.createInstance(RuntimeEnvironment.getApplication());
  }

  private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, value);
  }
}
