/*
 * Builds a Retrofit client for the Instagram calls on first use and keeps it in a static field.
 * The adapter uses ElloTvRestClient.ServerEndpoint, so the base URL is read from the settings at
 * each request. Unlike ElloTvRestClient, it sets no custom Gson converter and no Accept-Language
 * header.
 */
package tv.ello.RESTClients;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import tv.ello.GsonModels.InsagramFeed;
import tv.ello.GsonModels.SearchInstagramContainer;
import tv.ello.activitytry.ElloApp;

/**
 * Holds the Instagram API client, made on first use. Its server is the same setting as
 * ElloTvRestClient's.
 */
public final class InstagramRestClient {

  private static InstagramApi api;

  private InstagramRestClient() {
  }

  public static InstagramApi get() {
    // Built on first call from ElloApp.INSTANCE, so ElloApp.onCreate must have run before.
    if (api == null) {
      api = new RestAdapter.Builder()
          .setEndpoint(new ElloTvRestClient.ServerEndpoint(ElloApp.INSTANCE))
          .setClient(new UrlConnectionClient())
          .build()
          .create(InstagramApi.class);
    }
    return api;
  }

  public interface InstagramApi {

    @GET("/v1/users/search")
    void searchUser(@Query("q") String name,
                    @Query("count") int count,
                    @Query("client_id") String clientId,
                    Callback<SearchInstagramContainer> callback);

    @GET("/v1/users/{user_id}/media/recent")
    void getVideoData(@Path("user_id") String userId,
                      @Query("client_id") String clientId,
                      Callback<InsagramFeed> callback);
  }
}
