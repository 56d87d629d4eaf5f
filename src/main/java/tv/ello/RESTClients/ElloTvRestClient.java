package tv.ello.RESTClients;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.GsonConverter;

import tv.ello.GsonModels.ArtistsListGSON;
import tv.ello.GsonModels.FeedDataJSON;
import tv.ello.GsonModels.Status;
import tv.ello.GsonModels.browse.ConciergeCategoryResponse;
import tv.ello.R;
import tv.ello.activitytry.ElloApp;
import tv.ello.data.Local;
import tv.ello.utils.gson.CountryEntityDeserializer;
import tv.ello.utils.gson.FeedConciergeItemDeserializer;
import tv.ello.utils.gson.StatusDeserializer;
import tv.ello.utils.gson.VideoWrapperDeserializer;

/**
 * Holds the one ElloTvApi of the app. The server address is the default-preferences value
 * "api_url", or the api_url string resource when that is unset; it is read for every request.
 * Every request carries the app language, so the client is made again when the language changes.
 * The session lives in the cookie store, which sign-out paths empty.
 */
public final class ElloTvRestClient {

  private static final SavedCookieStore cookieStore = new SavedCookieStore();
  private static final CookieManager cookieManager =
      new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
  private static ElloTvApi api;

  private ElloTvRestClient() {
  }

  public static ElloTvApi get() {
    return api;
  }

  public static CookieStore getCookieStore() {
    return cookieStore;
  }

  public static void createInstance(Context context) {
    final Context appContext = context.getApplicationContext();
    cookieStore.load(appContext);
    // The settings screen puts the server's name of a chosen language in Local; until then the app
    // language goes.
    final String lang = Local.INSTANCE.lang != null ? Local.INSTANCE.lang : ElloApp.lang;
    CookieHandler.setDefault(cookieManager);

    Gson gson = new GsonBuilder()
        .registerTypeAdapter(ArtistsListGSON.CountryEntityWrapper.class, new CountryEntityDeserializer())
        .registerTypeAdapter(FeedDataJSON.FeedConciergeItemWrapper.class, new FeedConciergeItemDeserializer())
        .registerTypeAdapter(Status.class, new StatusDeserializer())
        .registerTypeAdapter(ConciergeCategoryResponse.VideoWrapper.class, new VideoWrapperDeserializer())
        .create();

    api = new RestAdapter.Builder()
        .setEndpoint(new ServerEndpoint(appContext))
        .setClient(new UrlConnectionClient())
        .setConverter(new GsonConverter(gson))
        .setRequestInterceptor(new RequestInterceptor() {
          @Override
          public void intercept(RequestFacade request) {
            request.addHeader("Accept-Language", lang);
          }
        })
        .build()
        .create(ElloTvApi.class);
  }

  /**
   * The server address from the settings, read at each request.
   */
  static final class ServerEndpoint implements Endpoint {

    private final Context context;

    ServerEndpoint(Context context) {
      this.context = context;
    }

    @Override
    public String getUrl() {
      return PreferenceManager.getDefaultSharedPreferences(context)
          .getString("api_url", context.getString(R.string.api_url));
    }

    @Override
    public String getName() {
      return "api_url";
    }
  }

  /**
   * The session cookies, kept in the preferences as well, so that the next start still has the session.
   */
  static final class SavedCookieStore implements CookieStore {

    private final CookieStore memory = new CookieManager().getCookieStore();
    private SharedPreferences saved;

    void load(Context context) {
      saved = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
      for (Map.Entry<String, ?> entry : saved.getAll().entrySet()) {
        String uri = entry.getKey().substring(0, entry.getKey().lastIndexOf(' '));
        for (HttpCookie cookie : HttpCookie.parse((String) entry.getValue())) {
          cookie.setPath("/");
          memory.add(URI.create(uri), cookie);
        }
      }
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
      memory.add(uri, cookie);
      if (saved != null) {
        String key = uri.getScheme() + "://" + uri.getAuthority() + " " + cookie.getName();
        if (cookie.hasExpired()) {
          saved.edit().remove(key).apply();
        } else {
          saved.edit().putString(key, cookie.getName() + "=" + cookie.getValue()).apply();
        }
      }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
      return memory.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
      return memory.getCookies();
    }

    @Override
    public List<URI> getURIs() {
      return memory.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
      return memory.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
      if (saved != null) {
        saved.edit().clear().apply();
      }
      return memory.removeAll();
    }
  }
}
