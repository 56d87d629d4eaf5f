package tv.ello;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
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

import de.greenrobot.event.EventBus;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.activity.SplashScreenActivity;
import tv.ello.data.LoginState;
import tv.ello.database.MySQLiteHelper;
import tv.ello.exoplayer.ExoPlayerService;
import tv.ello.stub.ApiStandIn;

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
    settle(1000);
    return activity;
  }

  /** Runs the services started so far, each kept as one instance, as the system would. */
  public void runServices() {
    Intent intent;
    while ((intent = shadowOf(app).getNextStartedService()) != null) {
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

  public void stop() {
    if (controller != null) {
      controller.pause().stop().destroy();
    }
    server.stop();
  }

  /** Robolectric gives each test a new application, but static state lives on in the sandbox. */
  private static void resetStatics() {
    try {
      Field helper = MySQLiteHelper.class.getDeclaredField("instance");
      helper.setAccessible(true);
      helper.set(null, null);
      Field bus = EventBus.class.getDeclaredField("defaultInstance");
      bus.setAccessible(true);
      bus.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    LoginState.INSTANCE.login = 0;
    ElloTvRestClient.getCookieStore().removeAll();
  }
}
