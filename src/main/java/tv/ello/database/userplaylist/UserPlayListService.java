/*
 * Loads one playlist's videos by the integer id in the start intent and stages them as the drag
 * view's related-video list. Progress and errors go through SyncStatus under "related_video", the
 * playlist id and subscription flag go out on EventBus, and the "related" preferences hold an
 * index and size for the list. A non-empty playlist replaces both drag-view tables and starts
 * DragViewVideoObjectLoadService, while an empty one only shows a message and shutter signals.
 */
package tv.ello.database.userplaylist;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.UserPlayListContainerGSON;
import tv.ello.GsonModels.UserPlayListDataGSON;
import tv.ello.GsonModels.UserPlayListSlugsGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.PlaylistId;
import tv.ello.bus.ProceedDraggViews;
import tv.ello.bus.ShowShutter;
import tv.ello.database.dragview.body.DragViewVideoObjectContentProvider;
import tv.ello.database.dragview.body.DragViewVideoObjectLoadService;
import tv.ello.database.dragview.related.DragViewRelatedPageContentProvider;
import tv.ello.R;

public class UserPlayListService extends Service {

  private Context context;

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

    // Without extras no request is made; a missing "id" key reads as 0 through getInt.
    Bundle b = intent.getExtras();

    if (b != null) {

      // Set before the request; every path through the callback clears it again.
      SyncStatus.setLoading(this, "related_video", true);

      ElloTvRestClient.get().getPlaylistById(b.getInt("id"), new Callback<UserPlayListContainerGSON>() {
        @Override
        public void success(UserPlayListContainerGSON userPlayListContainerGSON, Response response) {

          // These defaults are posted when the status is false; a true status sets both, even if
          // the video list turns out null.
          int pId = -1;
          boolean fav = false;

          if (userPlayListContainerGSON.getStatus()) {

            UserPlayListDataGSON data = userPlayListContainerGSON.getData();
            List<UserPlayListSlugsGSON> slugs = data.getVideos();
            pId = data.getId();
            fav = data.getSubscribe();

            if (slugs != null) {
              if (slugs.size() > 0) {
                ContentValues values[] = new ContentValues[slugs.size()];
                // Both tables are cleared only once the reply holds at least one video, so an
                // empty or failed reply leaves the previous list in place.
                context.getContentResolver().delete(DragViewVideoObjectContentProvider.CONTENT_URI, null, null);
                context.getContentResolver().delete(DragViewRelatedPageContentProvider.CONTENT_URI, null, null);

                SharedPreferences myPreferences = getSharedPreferences("related", 0);
                SharedPreferences.Editor editor = myPreferences.edit();
                // For 3 videos this stores index -1 and size 3, written before any rows are
                // inserted.
                editor.putInt("index", -1);
                editor.putInt("size", slugs.size());
                editor.apply();

                for (int i = 0; i < slugs.size(); i++) {
                  UserPlayListSlugsGSON r = slugs.get(i);
                  ContentValues contentValues = new ContentValues();
                  contentValues.put("slug", r.getSlug());
                  contentValues.put("title", r.getTitle());
                  contentValues.put("artist", r.getName());
                  contentValues.put("picture", r.getPreview());
                  contentValues.put("view_count", r.getViewCount());
                  values[i] = contentValues;
                }
                // Rows go only to the related-page provider; the video-object table, cleared
                // above, gets nothing here.
                context.getContentResolver().bulkInsert(DragViewRelatedPageContentProvider.CONTENT_URI, values);
                SyncStatus.setLoading(context, "related_video", false);

                Intent intent = new Intent(getApplicationContext(), DragViewVideoObjectLoadService.class);
                // Started only after bulkInsert returns, so the related rows are already stored
                // when this intent is delivered.
                intent.setAction("dragViewAuthorVideosLoadService.ACTION_NEXT");
                startService(intent);
              } else {
                // Empty playlist: a toast, the shutter shown through both EventBus and a local
                // broadcast, and any player error hidden; tables and preferences stay untouched.
                Toast.makeText(getApplicationContext(), R.string.playlist_empty, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new ShowShutter());
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("player.SHOW_SHUTTER"));
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("player.HIDE_ERROR"));
              }
              // Reached for both an empty and a non-empty list, so neither counts as an error.
              SyncStatus.setError(context, "related_video", false, "");
            } else {
              SyncStatus.setError(context, "related_video", true, getString(R.string.playlist_videos_error));
            }
          } else {
            SyncStatus.setError(context, "related_video", true, getString(R.string.playlist_videos_error));
          }
          EventBus.getDefault().post(new PlaylistId(pId, fav));

          SyncStatus.setLoading(context, "related_video", false);
        }

        @Override
        public void failure(RetrofitError error) {

          SharedPreferences myPreferences = getSharedPreferences("related", 0);
          SharedPreferences.Editor editor = myPreferences.edit();
          // Failure resets to index 0 and size 0, unlike the -1 index written for a loaded list.
          editor.putInt("index", 0);
          editor.putInt("size", 0);
          editor.apply();
          int pId = -1;
          boolean fav = false;
          EventBus.getDefault().post(new PlaylistId(pId, fav));

          String e = "";
          // The message is a localized heading for the error kind, a newline, then Retrofit's
          // message; a kind matched by no branch leaves it empty.
          if (error.getKind() == RetrofitError.Kind.NETWORK) {
            e += getString(R.string.error_connection) + "\n";
            e += error.getMessage();
          } else if (error.getKind() == RetrofitError.Kind.CONVERSION) {
            e += getString(R.string.error_data_conversion) + "\n";
            e += error.getMessage();
          } else if (error.getKind() == RetrofitError.Kind.HTTP) {
            e += getString(R.string.error_server) + "\n";
            e += error.getMessage();
          } else if (error.getKind() == RetrofitError.Kind.UNEXPECTED) {
            e += getString(R.string.error_unexpected_kind) + "\n";
            e += error.getMessage();
          }
          SyncStatus.setLoading(context, "related_video", false);
          SyncStatus.setError(context, "related_video", true, e);
        }
      });
    }
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The Handler binds to the looper of the thread running onDestroy, and the event fires 700 ms
    // after teardown.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        EventBus.getDefault().post(new ProceedDraggViews());
      }
    }, 700);
  }
}
