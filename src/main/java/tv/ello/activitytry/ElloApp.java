package tv.ello.activitytry;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.vk.sdk.VKSdk;

import java.util.Locale;

import timber.log.Timber;

import tv.ello.RESTClients.ElloTvRestClient;

/**
 * The application: the app-wide context, the language and the REST client.
 */
public class ElloApp extends Application {

  public static ElloApp INSTANCE;
  /**
   * The app language code, changed by the settings screen.
   */
  public static String lang;

  @Override public void onCreate() {
    super.onCreate();
    INSTANCE = this;
    Timber.plant(new Timber.DebugTree());

    // A language chosen in the settings is applied again; otherwise the device language is used.
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    lang = preferences.getString("lang", getResources().getConfiguration().locale.getLanguage());
    if (preferences.getBoolean("locale_changed", false)) {
      Configuration config = getResources().getConfiguration();
      config.setLocale(new Locale(lang));
      getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    ElloTvRestClient.createInstance(this);
    // The VK SDK reads its application id (com_vk_sdk_AppId) here, as it must be started from onCreate.
    VKSdk.initialize(this);
  }
}
