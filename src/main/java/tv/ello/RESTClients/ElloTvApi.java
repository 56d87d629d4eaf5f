/*
 * Declares the app's HTTP endpoints as a Retrofit 1 service interface, which a RestAdapter turns
 * into an implementation that builds each request from the annotations. @Path arguments fill URL
 * segments and @Query arguments the query string. Methods taking a Callback run asynchronously and
 * report success or failure to it. Methods returning a model block the caller and throw
 * RetrofitError on failure. Several endpoints are declared in both forms with the same verb, path
 * and body. @Body objects other than TypedInput and converted responses pass through the adapter's
 * converter, except where the callback asks for the raw Response.
 */
package tv.ello.RESTClients;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedInput;

import tv.ello.GsonModels.AddToLibrary;
import tv.ello.GsonModels.ArtistVideosContainerGSON;
import tv.ello.GsonModels.ArtistsListContainerGSON;
import tv.ello.GsonModels.AuthenticationObject;
import tv.ello.GsonModels.ChatEndMessage;
import tv.ello.GsonModels.ChatFriendsGSON;
import tv.ello.GsonModels.CountryContainerGSON;
import tv.ello.GsonModels.EditProfileModel;
import tv.ello.GsonModels.FeedContainerGSON;
import tv.ello.GsonModels.FeedbackModel;
import tv.ello.GsonModels.GenresContainerGSON;
import tv.ello.GsonModels.HomeContainerGSON;
import tv.ello.GsonModels.LikeVideoGSON;
import tv.ello.GsonModels.MyPlayListsNewBody;
import tv.ello.GsonModels.MyPlaylistsContainerGSON;
import tv.ello.GsonModels.PlayListContainerGSON;
import tv.ello.GsonModels.ProfileContainerGSON;
import tv.ello.GsonModels.ProfilePlaylistsUserContainerGSON;
import tv.ello.GsonModels.RecommendationsUserContainerGSON;
import tv.ello.GsonModels.RegisterBodyGSON;
import tv.ello.GsonModels.RegisterResponseContainer;
import tv.ello.GsonModels.SendContentSelection;
import tv.ello.GsonModels.SendPlaylistBodyGSON;
import tv.ello.GsonModels.SendVideoBodyGSON;
import tv.ello.GsonModels.SocialAuthGSON;
import tv.ello.GsonModels.Status;
import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.GsonModels.TokenGSON;
import tv.ello.GsonModels.UploadImageGSON;
import tv.ello.GsonModels.UserAuth;
import tv.ello.GsonModels.UserLibraryArtist;
import tv.ello.GsonModels.UserLibraryPlaylists;
import tv.ello.GsonModels.UserLibrarySizes;
import tv.ello.GsonModels.UserLibraryVideos;
import tv.ello.GsonModels.UserPlayListContainerGSON;
import tv.ello.GsonModels.VideoContainerGSON;
import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.GsonModels.browse.ConciergeCategoryResponse;
import tv.ello.GsonModels.browse.ConciergeResponse;
import tv.ello.GsonModels.home.ArtistsResponse;
import tv.ello.GsonModels.home.PlaylistResponse;
import tv.ello.GsonModels.home.SliderResponse;
import tv.ello.GsonModels.home.VideosResponse;
import tv.ello.activitytry.ui.fragment.auth.recovery.RecoveryRequestBody;
import tv.ello.activitytry.ui.fragment.search.RecentlySearchedContainer;
import tv.ello.data.AdBanner;
import tv.ello.data.ContentSelectionCountry;
import tv.ello.data.ContentSelectionGenre;
import tv.ello.data.MusicPlaylistResponse;

public interface ElloTvApi {

  /**
   * social picks the provider segment and token follows it; both are URL-encoded, so a token
   * containing a slash stays inside its own segment.
   */
  @GET("/api/oauth/{social}/{token}")
  void socialAuth(@Path("social") String social, 
                  @Path("token") String token, 
                  Callback<SocialAuthGSON> response);   

  /**
   * The Twitter sign-in carries a token and a secret, so it uses a fixed route with two value
   * segments rather than the generic {social}/{token} form.
   */
  @GET("/api/oauth/twitter/{token}/{secret}")
  void socialAuthTwitter(@Path("token") String token, 
                  @Path("secret") String secret, 
                  Callback<SocialAuthGSON> response);

  @GET("/api/recommendation/playlist")
  void getRecomendationPlaylist(Callback<ProfilePlaylistsUserContainerGSON> response);

  @GET("/api/recommendation/artist")
  void getRecomendationArtist(Callback<RecommendationsUserContainerGSON> response);

  @GET("/api/recommendation/user")
  void getRecomendationUser(Callback<RecommendationsUserContainerGSON> response);

  /**
   * Credentials travel in the body, serialized by the converter, and the result is converted into
   * an AuthenticationObject.
   */
  @POST("/api/auth/login")
  void authenticate(@Body UserAuth body,
                    Callback<AuthenticationObject> authResponse);

  /**
   * Registration uses PUT rather than POST and converts into a different response type than login.
   */
  @PUT("/api/auth/register")
  void registerNewUser(@Body RegisterBodyGSON body,
                        Callback<RegisterResponseContainer> authResponse);

  @GET("/api/country")
  void getCountry(Callback<CountryContainerGSON> response);

  /**
   * The callback receives the raw Response, so the caller must read and parse the body itself;
   * every Callback<Response> below works the same way.
   */
  @GET("/api/preferences/settings")
  void getContentSettings(Callback<Response> response);

  /**
   * type fills the last path segment and page is sent as ?page=N; an int query value is always
   * sent, including 0.
   */
  @GET("/api/artist/{type}")
  void getArtistsList(@Path("type") String type,
                      @Query("page") int page,
                      Callback<ArtistsListContainerGSON> callback);

  /**
   * Example: getChartArtistsList(3, cb) requests /api/artist/chart?page=3, the same URL as
   * getArtistsList("chart", 3, cb).
   */
  @GET("/api/artist/chart")
  void getChartArtistsList(@Query("page") int page,
                      Callback<ArtistsListContainerGSON> callback);

  @GET("/api/video/chart")
  void getChartVideoList( @Query("page") int page,
                          Callback<ArtistVideosContainerGSON> response);

  /**
   * isSearch is sent as an int query flag, as getVideoData does below.
   */
  @GET("/api/v2/artist/{slug}")
  void getArtistInfo(@Path("slug") String slug,
                     @Query("isSearch") int isSearch,
                     Callback<Response> callback);

   @GET("/api/video/artist/{slug}")
  void getArtistVideos(@Path("slug") String slug,
                      @Query("page") int page,
                      Callback<ArtistVideosContainerGSON> callback);

  @GET("/api/blogger/{slug}/videos")
  void getBloggersVideos(@Path("slug") String slug,
                       @Query("page") int page,
                       Callback<ArtistVideosContainerGSON> response);

  @GET("/api/blogger/{slug}")
  void getBloggerInfo(@Path("slug") String slug,
                      Callback<Response> response);

  @GET("/api/bloggers/{type}")
  void getBloggersList(@Path("type") String type,
                      @Query("page") int page,
                      Callback<ArtistsListContainerGSON> response);

  /**
   * Blocking overload on the /api/video path: it waits for the converted body, so callers need a
   * thread that may block. A null genre leaves the genre parameter out of the query string.
   */
  @GET("/api/video/{type}")
  ArtistVideosContainerGSON getVideoList(@Path("type") String type,
                            @Query("page") int page,
                            @Query("genre") String genre);

  /**
   * Asynchronous overload on the v2 path, distinguished by the trailing Callback. Example: type
   * "new", page 2, genre "rock" gives /api/v2/video/new?page=2&genre=rock.
   */
  @GET("/api/v2/video/{type}")
  void getVideoList(@Path("type") String type,
                    @Query("page") int page,
                    @Query("genre") String genre,
                    Callback<ArtistVideosContainerGSON> callback);


  @GET("/api/video/programm/{slug}/{type}")
  void getGetProgrammsContentList(@Path("slug") String slug,
                                  @Path("type") String type,
                                  @Query("page") int page,
                                  Callback<ArtistVideosContainerGSON> containerCallback);

  @GET("/api/home/video")
  void getHomeList(Callback<HomeContainerGSON> callback);

  /**
   * Both page and country go into the query string, and the result is wrapped in the generic
   * BaseResponse.
   */
  @GET("/api/home/artist-country")
  void getHomeArtists(@Query("page") int page, @Query("country") int country, Callback<BaseResponse<ArtistsResponse>> callback);

  /**
   * The body must convert directly into a list of slider entries, with no BaseResponse wrapper.
   */
  @GET("/api/v2/home/slider")
  void getHomeSlider(Callback<ArrayList<SliderResponse>> response);

  @GET("/api/home/concierge")
  void getHomePlaylist(@Query("page") int page, Callback<BaseResponse<PlaylistResponse>> callback);

  /**
   * type fills the last segment, so getHomeVideos("concierge", p, cb) hits the same URL as
   * getHomePlaylist while expecting a different response type.
   */
  @GET("/api/home/{type}")
  void getHomeVideos(@Path("type") String type, @Query("page") int page, Callback<BaseResponse<VideosResponse>> callback);

  @GET("/api/v2/genres")
  void getGenres(Callback<GenresContainerGSON> response);

  /**
   * The themes arrive as a list of plain strings inside BaseResponse.
   */
  @GET("/api/v2/email/themes")
  void getTopics(Callback<BaseResponse<List<String>>> response);

  @GET("/api/programm/{type}")
  void getGetProgrammsList(@Path("type") String type,
                           @Query("page") int page,
                           Callback<ArtistVideosContainerGSON> containerCallback);

  /**
   * time is a path segment choosing the playlist set; getDecadesPlayLists below uses a fixed
   * category path and converts into the same container type.
   */
  @GET("/api/concierge/playlists/{time}")
  void getAllPlayLists(@Path("time") String time,
                       Callback<PlayListContainerGSON> callback);

  @GET("/api/concierge/category/decades")
  void getDecadesPlayLists(Callback<PlayListContainerGSON> callback);

  /**
   * The subscribe and unsubscribe calls all POST a String body, which goes through the converter,
   * and put the target id in the path.
   */
  @POST("/api/profile/unsubscribe/{user_id}")
  void unfollowUser(@Body String body,
                    @Path("user_id") String itemId,
                    Callback<SubscribeContainer> callback);

  @POST("/api/profile/subscribe/{user_id}")
  void followUser( @Body String body,
                   @Path("user_id") String itemId,
                  Callback<SubscribeContainer> callback);

  /**
   * Blocking twin of followUser above: same URL and body, but returns the SubscribeContainer
   * directly and throws RetrofitError on a network or HTTP failure.
   */
  @POST("/api/profile/subscribe/{user_id}")
  SubscribeContainer followUser( @Body String body,
                   @Path("user_id") String itemId);

  @POST("/api/profile/unsubscribe/{user_id}")
  SubscribeContainer unfollowUser(@Body String body, @Path("user_id") String userId);

  @POST("/api/profile/subscribe/artist/{artist_id}")
  void followArtist( @Body String body,
                     @Path("artist_id") String artistId,
                    Callback<SubscribeContainer> artistsListContainerCallback);

  @POST("/api/profile/subscribe/artist/{artist_id}")
  SubscribeContainer followArtist( @Body String body,
                     @Path("artist_id") String artistId);

  @POST("/api/profile/unsubscribe/artist/{artist_id}")
  void unfollowArtist(@Body String body,
                      @Path("artist_id") String artistId,
                      Callback<SubscribeContainer> artistsListContainerCallback);

  @POST("/api/profile/unsubscribe/artist/{artist_id}")
  SubscribeContainer unfollowArtist(@Body String body, @Path("artist_id") String artistId);

  @POST("/api/profile/subscribe/playlist/{playlist_id}")
  void followPlaylist(@Body String body,
                      @Path("playlist_id") String itemId,
                      Callback<SubscribeContainer> subscribeContainerCallback);

  /**
   * The value passed as userId lands in the playlist segment, so this issues the same request as
   * the asynchronous followPlaylist with that id.
   */
  @POST("/api/profile/subscribe/playlist/{user_id}")
  SubscribeContainer followPlayList(@Body String body, @Path("user_id") String userId);

  @POST("/api/profile/unsubscribe/playlist/{playlist_id}")
  void unfollowPlaylist(@Body String body,
                        @Path("playlist_id") String itemId,
                        Callback<SubscribeContainer> subscribeContainerCallback);

  @POST("/api/profile/unsubscribe/playlist/{user_id}")
  SubscribeContainer unfollowPlayList(@Body String body, @Path("user_id") String userId);

  @POST("/api/profile/unsubscribe/blogger/{user_id}")
  void unfollowBlogger(@Body String body,
                       @Path("user_id") String itemId,
                       Callback<SubscribeContainer> userIdCallback);

  @POST("/api/profile/unsubscribe/blogger/{user_id}")
  SubscribeContainer unfollowBlogger(@Body String body, @Path("user_id") String userId);

  @POST("/api/profile/subscribe/blogger/{user_id}")
  void followBlogger(@Body String body,
                     @Path("user_id") String itemId,
                     Callback<SubscribeContainer> userIdCallback);

  @POST("/api/profile/subscribe/blogger/{user_id}")
  SubscribeContainer followBlogger(@Body String body, @Path("user_id") String userId);

  /**
   * The search text is URL-encoded into the path, so spaces and slashes in a query stay inside the
   * single {query} segment.
   */
  @GET("/api/mobile/search/artist/{query}")
  void getSearchArtists(@Path("query") String query,
                        @Query("page") int page,
                        Callback<ArtistsListContainerGSON> containerGSONCallback);

  @GET("/api/mobile/search/video/{query}")
  void getSearchVideos(@Path("query") String query,
                       @Query("page") int page,
                       Callback<ArtistVideosContainerGSON> containerGSONCallback);

  @GET("/api/profile")
  void getProfile(Callback<ProfileContainerGSON> profileContainerGSONCallback);

  @GET("/api/v2/recently-searched")
  void getRecentlySearched(Callback<RecentlySearchedContainer> observer);

  /**
   * A TypedInput body is written as-is with its own mime type and length, bypassing the converter;
   * uploadImage below works the same way.
   */
  @POST("/api/profile/avatar")
  void editAvatar(@Body TypedInput body,
                  Callback<Status> statusCallback);

  @POST("/api/profile")
  void editProfile(@Body EditProfileModel body,
                   Callback<Status> statusCallback);

  /**
   * Adding uses PUT and removing uses DELETE on the same slug path, and both results convert into
   * AddToLibrary.
   */
  @PUT("/api/user/library/videos/{slug}")
  void addToLibrary(@Path("slug") String slug,
                    @Body String body,
                    Callback<AddToLibrary> addLibraryResponse);

  @DELETE("/api/user/library/videos/{slug}")
  void removeFromLibrary(@Path("slug") String slug,
      Callback<AddToLibrary> addLibraryResponse);

  @GET("/api/v2/user/library/playlists")
  void getLibraryPlaylists(Callback<UserLibraryPlaylists> callback);

  @GET("/api/user/library/videos")
  void getLibraryVideos(@Query("page") int page,
      Callback<UserLibraryVideos> callback);

  @GET("/api/user/library/shows")
  void getLibraryShows(@Query("page") int page,
      Callback<UserLibraryVideos> callback);

  @GET("/api/user/library/history")
  void getLibraryRecent(@Query("page") int page,
      Callback<UserLibraryVideos> callback);

  /**
   * Same URL, query and response type as getLibraryRecent, so the two calls produce identical
   * requests.
   */
  @GET("/api/user/library/history")
  void getLibraryRecentVideos(@Query("page") int page,
      Callback<UserLibraryVideos> callback);

  @GET("/api/user/library/size")
  void getLibrarySize(Callback<UserLibrarySizes> callback);

  @GET("/api/user/library/artists")
  void getLibraryArtists(Callback<UserLibraryArtist> callback);

  @PUT("/api/video/like/{slug}")
  void likeVideo(@Body String body,
                 @Path("slug") String slug,
                 Callback<LikeVideoGSON> callback);

  /**
   * The blocking like and dislike calls share one path and differ only by verb: PUT here, DELETE
   * below.
   */
  @PUT("/api/video/like/{slug}")
  LikeVideoGSON likeVideo(@Body String body, @Path("slug") String slug  );

  @DELETE("/api/video/like/{slug}")
  LikeVideoGSON dislikeVideo(@Path("slug") String slug);

  @DELETE("/api/video/like/{slug}")
  void dislikeVideo(@Path("slug") String slug, Callback<LikeVideoGSON> callback);

  /**
   * Form-encoded POST: source and target are sent as form fields, and the separate {target} path
   * value picks the library list. The path placeholder and a field share the name target but are
   * bound independently.
   */
  @FormUrlEncoded
  @POST("/api/user/library/{target}/set-position")
  void swapItems(@Path("target") String targetType,
                 @Field("source") String sourceVideoId,
                 @Field("target") String targetVideoId,
                 Callback<Response> response);

  /**
   * Reordering inside a playlist moves the list choice into an int id in the path, while the same
   * two form fields carry the items.
   */
  @FormUrlEncoded
  @POST("/api/user/library/playlist/set-position/{id}")
  void swapPlayListItems(@Path("id") int id,
                         @Field("source") String sourceVideoId,
                         @Field("target") String targetVideoId,
                         Callback<Response> response);

  /**
   * Creates a playlist from a single form field named title.
   */
  @FormUrlEncoded
  @POST("/api/playlist/create")
  void createEmptyPlayList(@Field("title") String title,
                          Callback<Response> response);

  /**
   * Both ids are ints filling path segments, and the String body goes through the converter.
   */
  @PUT("/api/playlist/{playlist_id}/video/{video_id}")
  void addVideoToExistingPlaylist(@Body String body,
                                  @Path("playlist_id") int playlistId,
                                  @Path("video_id") int videoId,
                                  Callback<BaseResponse> response);

  /**
   * Creates a playlist and adds a video in one call: the body object describes the new playlist
   * and the video id goes in the path.
   */
  @POST("/api/playlist/create/video/{video_id}")
  void addVideoToNewPlaylist(@Body MyPlayListsNewBody body,
                                  @Path("video_id") int videoId,
                              Callback<BaseResponse> response);

  /**
   * Renaming is a GET with the new name URL-encoded into the path; the boxed Integer id must be
   * non-null for Retrofit to build the path.
   */
  @GET("/api/playlist/{playlist_id}/name/{name}")
  void renamePlaylist(@Path("playlist_id") Integer id,
                      @Path("name") String name,
                      Callback<Status> response);

  /**
   * Placeholders bind by name, not position, so the name coming first does not swap the segments.
   * Example: changePlaylistName("Road", 12, cb) requests /api/playlist/12/name/Road.
   */
  @GET("/api/playlist/{id}/name/{name}")
  void changePlaylistName(@Path("name") String name,
                          @Path("id") int id,
                          Callback<VideoContainerGSON> response);

  @DELETE("/api/playlist/{playlist_id}")
  void deletePlaylist(@Path("playlist_id") int playlistId,
                      Callback<SubscribeContainer> response);

  /**
   * Removing a video from a playlist is a GET with the playlist id and video slug in the path,
   * unlike deletePlaylist's DELETE.
   */
  @GET("/api/playlist/{id}/delete/{slug}")
  void deleteVideoFromPlaylist(@Path("id") int playlistId,
                              @Path("slug") String slug,
                               Callback<VideoContainerGSON> response);

  /**
   * A view is recorded with PUT: the content string is the converted body and the video id string
   * fills the path.
   */
  @PUT("/api/video/{video_id}/view")
  void sendVideoView(@Body String content,
                     @Path("video_id") String videId,
                     Callback<Response> response);

  @POST("/api/v2/email/send-message")
  void sendFeedback(@Body FeedbackModel feedbackModel,
                    Callback<BaseResponse> response);

  @GET("/api/v2/video/{slug}/show")
  void getVideoData(@Path("slug") String slug,
                    @Query("isSearch") int isSearch,
                    Callback<VideoContainerGSON> callback);

  @GET("/api/actions/{id}")
  void getFeed(@Path("id") String id,
               Callback<FeedContainerGSON> feedContainerGSONCallback);

  /**
   * Both values fill path segments, e.g. type "artist" and id "7" give /api/reject/artist/7.
   */
  @GET("/api/reject/{type}/{id}")
  void rejectRecomendation(@Path("type") String type,
                          @Path("id") String userId,
                           Callback<Response> responseCallback);

  /**
   * Like getHomeSlider, the body converts straight into a list rather than a wrapped object.
   */
  @GET("/api/chat/friends")
  void getChatFriends(Callback<ArrayList<ChatFriendsGSON>> response);

  @GET("/api/chat/messages/{friend_id}")
  void getFriendMessages(@Path("friend_id") String friendId,
                         Callback<ArrayList<ChatEndMessage>> response);

  @POST("/api/chat/image/upload")
  void uploadImage(@Body TypedInput typedInputImage,
                   Callback<UploadImageGSON> image);

  @POST("/api/chat/send/playlist")
  void sendPlaylistToChat(@Body SendPlaylistBodyGSON body, Callback<Response> callback);

  @POST("/api/chat/send/video")
  void sendVideoToChat(@Body SendVideoBodyGSON body, Callback<Response> callback);

  @GET("/api/chat/token")
  void getChatToken(Callback<TokenGSON> token);

  /**
   * The id is sent as a GET path segment, not in a body.
   */
  @GET("/api/user/notification/register/{id}")
  void sendGmsId(@Path("id") String id, Callback<Response> callback);

  @GET("/api/playlist/my")
  void getMyPlayLists(Callback<MyPlaylistsContainerGSON> callback);

  @GET("/api/profile/{id}")
  void getUserProfile(@Path("id") String id, Callback<ProfileContainerGSON> moodsContainerGSONCallback);

  /**
   * One call returns the genres, artists and moods lists together; each category then pages
   * through its own v2 endpoint below.
   */
  @GET("/api/playlist/concierge")
  void getConcierge(Callback<BaseResponse<ConciergeResponse>> callback);

  /**
   * The three concierge category calls share ConciergeCategoryResponse, whose count_pages and
   * current_page report where the requested page stands among all pages.
   */
  @GET("/api/v2/playlist/concierge/artist")
  void getArtistsPlaylists(@Query("page") int page, Callback<BaseResponse<ConciergeCategoryResponse>> callback);

  @GET("/api/v2/playlist/concierge/genres")
  void getGenresPlaylists(@Query("page") int page, Callback<BaseResponse<ConciergeCategoryResponse>> callback);

  @GET("/api/v2/playlist/concierge/moods")
  void getMoodsPlaylists(@Query("page") int page, Callback<BaseResponse<ConciergeCategoryResponse>> callback);

  /**
   * The playlist id is an int path segment on the v2 route.
   */
  @GET("/api/v2/playlist/{id}")
  void getPlaylistById(@Path("id") int id, Callback<UserPlayListContainerGSON> callback);

  @GET("/api/country/list")
  void getContentSelectionCountry(Callback<ContentSelectionCountry> callback);

  @GET("/api/genres/list")
  void getContentSelectionGenre(Callback<ContentSelectionGenre> callback);

  /**
   * Preferences are posted as a converted body, and the reply is read raw.
   */
  @POST("/api/preferences/change")
  void sendContentSelection(@Body SendContentSelection sendContentSelection, Callback<Response> callback);

  @POST("/api/v2/user/reset-password")
  void requestRestorePassword(@Body RecoveryRequestBody recoveryRequestBody, Callback<BaseResponse> callback);

  @GET("/api/v2/external-playlists")
  void getMusicPlaylists(Callback<BaseResponse<MusicPlaylistResponse>> callback);

  /**
   * Photos come back as a page of strings inside BaseResponse, chosen by artist slug and page
   * number.
   */
  @GET("/api/v2/artist/{slug}/photos")
  void getPhotos(@Path("slug") String slug, @Query("page") int page, Callback<BaseResponse<List<String>>> callback);

  @GET("/api/banner/search")
  void getSearchBanner(Callback<BaseResponse<AdBanner>> callback);

  @GET("/api/banner/register")
  void getAuthBanner(Callback<BaseResponse<AdBanner>> callback);

  /**
   * Sends a GET to the banner click path with the int banner id.
   */
  @GET("/api/banner/click/{id}")
  void sendBannerView(@Path("id") int id, Callback<Response> callback);
}
