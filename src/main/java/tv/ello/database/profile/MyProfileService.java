/*
 * Loads the signed-in user's profile and keeps the related sync state in step. onStartCommand
 * marks the follower, following and playlist sections as loading, sets profile_status to 1 in the
 * loading sync row, and starts the asynchronous request. On success with a true status, it
 * replaces the stored profile and clears the error flags. On a false status or a failed request,
 * it clears cookies and profile tables and records the error text with profile_status 3. Every
 * path posts AuthFinished, turns loading off and stops the service.
 */
package tv.ello.database.profile;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.webkit.CookieManager;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.ProfileContainerGSON;
import tv.ello.GsonModels.ProfileDataGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.AuthFinished;
import tv.ello.database.loadingsync.LoadingSyncContentProvider;

public class MyProfileService extends Service {

    private Context context;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any start command arrives, so the callback can always use it.
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SyncStatus.setLoading(context, "my_profile_follower", true);
        SyncStatus.setLoading(context, "my_profile_following", true);
        SyncStatus.setLoading(context, "my_profile_playlist", true);

        ContentValues values = new ContentValues();
        values.put("profile_status", 1);
        values.put("profile_message", "");

        // A null where clause updates every row of the loading sync table, which LoadingSyncTable
        // seeds with a single row.
        context.getContentResolver().update(LoadingSyncContentProvider.CONTENT_URI, values, null, null);

        ElloTvRestClient.get().getProfile(containerGSONCallback);
        return START_NOT_STICKY;
    }

    private Callback<ProfileContainerGSON> containerGSONCallback = new Callback<ProfileContainerGSON>(){
        @Override
        public void success(ProfileContainerGSON envelope, Response response) {

            // All four tables are cleared before the status is checked, so a false status leaves
            // them empty, as the failure path also does.
            context.getContentResolver().delete(MyProfileContentProvider.CONTENT_URI, null, null);
            context.getContentResolver().delete(MyPlayListContentProvider.CONTENT_URI, null, null);
            context.getContentResolver().delete(MyFolowingsContentProvider.CONTENT_URI, null, null);
            context.getContentResolver().delete(MyFolowersContentProvider.CONTENT_URI, null, null);

            if (envelope.isStatus()) {
                ProfileDataGSON data = envelope.getData();

                ContentValues profileValues = new ContentValues();

                // Only the id, avatar, nickname, first name and last name are written; the other
                // profile columns keep their defaults of empty text or 0.
                profileValues.put(MyProfileTable.COL_UID, data.getId());
                profileValues.put(MyProfileTable.COL_AVATAR, data.getAvatar());
                profileValues.put(MyProfileTable.COL_NICKNAME, data.getNickName());
                profileValues.put(MyProfileTable.COL_FIRSTNAME, data.getFirstName());
                profileValues.put(MyProfileTable.COL_LASTNAME, data.getLastName());

                EventBus.getDefault().post(new AuthFinished());

                context.getContentResolver().insert(MyProfileContentProvider.CONTENT_URI, profileValues);

                ContentValues values = new ContentValues();
                // 0 marks the profile load as done, compared with 1 while loading and 3 on error.
                values.put("profile_status", 0);
                values.put("profile_message", "");

                context.getContentResolver().update(LoadingSyncContentProvider.CONTENT_URI, values, null, null);

                SyncStatus.setError(context, "my_profile_follower", false, "");
                SyncStatus.setError(context, "my_profile_following", false, "");
                SyncStatus.setError(context, "my_profile_playlist", false, "");
            } else {
                EventBus.getDefault().post(new AuthFinished());

                // A rejected profile request drops the session. Cookies are cleared from both the
                // WebView cookie manager and the REST client's own store, so later requests go out
                // without them.
                CookieManager.getInstance().removeAllCookie();
                ElloTvRestClient.getCookieStore().removeAll();

                // The text is the envelope's error and message on two lines; the same text goes to
                // the sync row and to each section's error.
                String error = "";
                error = error + envelope.getError();
                error = error + "\n";
                error = error + envelope.getMessage();

                ContentValues values = new ContentValues();
                values.put("profile_status", 3);
                values.put("profile_message", error);

                context.getContentResolver().update(LoadingSyncContentProvider.CONTENT_URI, values, null, null);

                SyncStatus.setError(context, "my_profile_follower", true, error);
                SyncStatus.setError(context, "my_profile_following", true, error);
                SyncStatus.setError(context, "my_profile_playlist", true, error);
            }

            // Loading is switched off for all three sections after either branch; the failure path
            // below does the same.
            SyncStatus.setLoading(context, "my_profile_follower", false);
            SyncStatus.setLoading(context, "my_profile_following", false);
            SyncStatus.setLoading(context, "my_profile_playlist", false);

            stopSelf();
        }

        @Override
        public void failure(RetrofitError error) {

            // A transport or parsing failure is handled like a rejected profile: AuthFinished is
            // posted, cookies are dropped and all four tables are emptied.
            EventBus.getDefault().post(new AuthFinished());

            CookieManager.getInstance().removeAllCookie();
            ElloTvRestClient.getCookieStore().removeAll();

            context.getContentResolver().delete(MyPlayListContentProvider.CONTENT_URI, null, null);
            context.getContentResolver().delete(MyFolowingsContentProvider.CONTENT_URI, null, null);
            context.getContentResolver().delete(MyFolowersContentProvider.CONTENT_URI, null, null);
            context.getContentResolver().delete(MyProfileContentProvider.CONTENT_URI, null, null);

            String msg = "";

            // Each kind gives its localized heading plus Retrofit's message; for example, a
            // NETWORK error yields the error_net text, a newline, then the message.
            if(error.getKind()==RetrofitError.Kind.NETWORK){
                msg += context.getString(R.string.error_net);
                msg += "\n";
                msg +=   error.getMessage();
            } else if(error.getKind()==RetrofitError.Kind.CONVERSION){
                msg += context.getString(R.string.error_json);
                msg += "\n";
                msg +=   error.getMessage();
            } else if(error.getKind()==RetrofitError.Kind.HTTP){
                msg += context.getString(R.string.error_fail);
                msg += "\n";
                msg +=   error.getMessage();
            } else if(error.getKind()==RetrofitError.Kind.UNEXPECTED){
                msg += context.getString(R.string.error_unknown);
                msg += "\n";
                msg +=   error.getMessage();
            }

            ContentValues values = new ContentValues();
            values.put("profile_status", 3);
            values.put("profile_message", msg);

            context.getContentResolver().update(LoadingSyncContentProvider.CONTENT_URI, values, null, null);

            SyncStatus.setLoading(context, "my_profile_follower", false);
            SyncStatus.setLoading(context, "my_profile_following", false);
            SyncStatus.setLoading(context, "my_profile_playlist", false);

            SyncStatus.setError(context, "my_profile_follower", true, msg);
            SyncStatus.setError(context, "my_profile_following", true, msg);
            SyncStatus.setError(context, "my_profile_playlist", true, msg);

            stopSelf();
        }
    };
}
