/*
 * Fetches recommended playlists over REST each time the service is started and mirrors them into
 * the recommended-playlist content provider. onStartCommand only sends the request, and the shared
 * callback does the rest using the context captured in onCreate. Success and failure end the same
 * way: read profile row 1, start FeedPageLoadService with its item id, then stop this service.
 * Stored rows change only when a reply arrives with a true status.
 */
package tv.ello.database.recomendations;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.ProfilePlaylistsUserContainerGSON;
import tv.ello.GsonModels.ProfilePlaylistsUserGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.database.feedpage.FeedPageLoadService;
import tv.ello.database.profile.MyProfileContentProvider;

public class RecProfileService extends Service {

  private Context context;

  /**
   * One callback object serves every start; each onStartCommand sends a new request that reports
   * back here.
   */
  private Callback<ProfilePlaylistsUserContainerGSON> containerGSONCallback
      = new Callback<ProfilePlaylistsUserContainerGSON>() {
    @Override
    public void success(ProfilePlaylistsUserContainerGSON result, Response response) {

      if (result.isStatus()) {
        // Old rows are cleared before the size check, so a true status with zero items leaves the
        // table empty, while a false status keeps the previous rows.
        context.getContentResolver().delete(RecPlayListContentProvider.CONTENT_URI, null, null);
        List<ProfilePlaylistsUserGSON> playlistsUser = result.getData().getItems();
        if (playlistsUser.size() > 0) {
          // One row per item, filled by index; video_count is fixed at 1, and _id, rec_type and
          // slug are left to the column defaults.
          ContentValues playlistValues[] = new ContentValues[playlistsUser.size()];
          for (int i = 0; i < playlistsUser.size(); i++) {
            ContentValues c = new ContentValues();
            c.put("item_id", playlistsUser.get(i).getId());
            c.put("video_count", 1);
            c.put("author", playlistsUser.get(i).getAuthor());
            c.put("title", playlistsUser.get(i).getTitle());
            c.put("subscribe_count", playlistsUser.get(i).getSubscriberCount());
            String poster = playlistsUser.get(i).getPoster();
            String preview = playlistsUser.get(i).getPreview();
            // fall back to the preview image when there is no poster
            if (poster==null || poster.isEmpty()) {
              poster = preview;
            }
            c.put("avatar", poster);
            playlistValues[i] = c;
          }

          context.getContentResolver().bulkInsert(RecPlayListContentProvider.CONTENT_URI, playlistValues);
        }
      }

        Intent i = new Intent(context, FeedPageLoadService.class);

        String selection = "_id =? ";
        String[] projection = {"item_id"};
        Uri uri = MyProfileContentProvider.CONTENT_URI;
        // Looks up the item_id of the profile row whose _id is 1; if no such row exists, the
        // loader is started without an "id" extra.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, new String[]{"1"}, null);
        if (cursor.moveToFirst()) {
          i.putExtra("id", cursor.getString(0));
        }
        cursor.close();
        context.startService(i);

        // Stops the service once the reply is handled, whatever its status.
        stopSelf();
    }

    @Override
    public void failure(RetrofitError error) {

      // Same hand-off as the success path, with the stored recommendations left as they were.
      Intent i = new Intent(context, FeedPageLoadService.class);

      String selection = "_id =? ";
      String[] projection = {"item_id"};
      Uri uri = MyProfileContentProvider.CONTENT_URI;
      Cursor cursor = context.getContentResolver().query(uri, projection, selection, new String[]{"1"}, null);
      if (cursor.moveToFirst()) {
        i.putExtra("id", cursor.getString(0));
      }
      cursor.close();
      context.startService(i);

      stopSelf();
    }
  };

  @Override
  public IBinder onBind(Intent intent) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    context = this;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    ElloTvRestClient.get().getRecomendationPlaylist(containerGSONCallback);

    // The system does not recreate the service if it is killed before the reply arrives.
    return Service.START_NOT_STICKY;
  }
}
