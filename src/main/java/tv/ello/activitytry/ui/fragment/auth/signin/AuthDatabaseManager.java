/*
 * Saves the result of a sign-in attempt to local content providers and announces when it is
 * finished. On success, onAuthSuccess inserts the profile row and marks the loading-sync row done.
 * It clears the error flags for the follower, following and playlist sections, ends their loading
 * flags and posts AuthFinished on the default EventBus. On failure, either onAuthError overload
 * first empties both cookie stores and deletes the four profile tables. It then records the
 * message as a failed status and as the error of the three sections, and ends loading and posts
 * the event in the same way.
 */
package tv.ello.activitytry.ui.fragment.auth.signin;

import android.content.ContentValues;
import android.content.Context;
import android.webkit.CookieManager;

import de.greenrobot.event.EventBus;

import retrofit.RetrofitError;

import tv.ello.GsonModels.ProfileDataGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.AuthFinished;
import tv.ello.database.loadingsync.LoadingSyncContentProvider;
import tv.ello.database.profile.MyFolowersContentProvider;
import tv.ello.database.profile.MyFolowingsContentProvider;
import tv.ello.database.profile.MyPlayListContentProvider;
import tv.ello.database.profile.MyProfileContentProvider;

public class AuthDatabaseManager {
    /**
     * Used for every content-resolver call, string-resource lookup and SyncStatus call, and held
     * for the life of this object.
     */
    private Context mContext;

    public AuthDatabaseManager(Context context) {
        mContext = context;
    }

    /**
     * A null selection deletes every row of each table, so no part of a previous profile is left
     * behind when a failure is recorded.
     */
    public void clearData() {

        mContext.getContentResolver().delete(MyProfileContentProvider.CONTENT_URI,
            null, null);

        mContext.getContentResolver().delete(MyPlayListContentProvider.CONTENT_URI,
            null, null);

        mContext.getContentResolver().delete(MyFolowingsContentProvider.CONTENT_URI,
            null, null);

        mContext.getContentResolver().delete(MyFolowersContentProvider.CONTENT_URI,
            null, null);
    }

    /**
     * Each count is a list size. For example, 2 followed playlists and 3 own playlists store a
     * playlist_count of 5. getSocial() and each of its lists are dereferenced without checks, so
     * they must be non-null.
     */
    public void addProfileInfo(ProfileDataGSON profile) {

        ContentValues profileValues = new ContentValues();

        //ID
        profileValues.put("item_id", profile.getId());
        //AVATAR
        profileValues.put("avatar", profile.getAvatar());
        //NICKNAME
        profileValues.put("nickname", profile.getNickName());
        //FIRSTNAME
        profileValues.put("firstname", profile.getFirstName());
        //LASTNAME
        profileValues.put("lastname", profile.getLastName());

        //FOLLOWERS_COUNT
        profileValues.put("followers_count",
            profile.getSocial().getFollowers().size());

        //FOLLOWINGS_COUNT
        profileValues.put("following_count",
            profile.getSocial().getFollowings().size());

        //PLAYLIST_COUNT
        profileValues.put("playlist_count",
            (profile.getSocial().getPlaylistsFollow().size()) +
                (profile.getSocial().getPlaylistsUser().size()));

        mContext.getContentResolver().insert(MyProfileContentProvider.CONTENT_URI,
            profileValues);
    }

    /**
     * The null selection updates every row of the loading-sync provider. Callers pass 0 when
     * sign-in succeeds and 3 when it fails.
     */
    public void updateSyncStatus(String message, int status) {
        ContentValues statusUpdate = new ContentValues();

        statusUpdate.put("profile_status", status);

        statusUpdate.put("profile_message", message);

        mContext.getContentResolver().update(LoadingSyncContentProvider.CONTENT_URI, statusUpdate,
            null, null);
    }

    /**
     * Both the WebView cookie jar and the REST client's cookie store are emptied, so no cookie
     * from either source outlives the failure.
     */
    public void clearCookie() {

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        ElloTvRestClient.getCookieStore().removeAll();
    }

    /**
     * The same flag and message go to three section keys, and these keys must match the ones
     * syncLoadingEnd uses.
     */
    public void syncStatus(boolean isError, String errorMessage) {

        SyncStatus.setError(mContext, "my_profile_follower",
            isError, errorMessage);
        SyncStatus.setError(mContext, "my_profile_following",
            isError, errorMessage);
        SyncStatus.setError(mContext, "my_profile_playlist",
            isError, errorMessage);
    }

    public void syncSuccessStatus() {
        syncStatus(false, "");
    }

    public void syncLoadingEnd() {
        SyncStatus.setLoading(mContext, "my_profile_follower", false);
        SyncStatus.setLoading(mContext, "my_profile_following", false);
        SyncStatus.setLoading(mContext, "my_profile_playlist", false);
    }

    /**
     * The result is a localized prefix for the error kind, a newline, then Retrofit's message. For
     * example, NETWORK gives the error_network text followed by the exception message. A kind
     * other than these four returns an empty string.
     */
    public String getErrorMessage(RetrofitError error) {
        String errorMessage = "";

        if (error.getKind() == RetrofitError.Kind.NETWORK) {
            errorMessage += mContext.getString(R.string.error_network) + "\n";
            errorMessage += error.getMessage();

        } else if (error.getKind() == RetrofitError.Kind.CONVERSION) {
            errorMessage += mContext.getString(R.string.error_conversion) + "\n";
            errorMessage += error.getMessage();

        } else if (error.getKind() == RetrofitError.Kind.HTTP) {
            errorMessage += mContext.getString(R.string.error_http) + "\n";
            errorMessage += error.getMessage();

        } else if (error.getKind() == RetrofitError.Kind.UNEXPECTED) {
            errorMessage += mContext.getString(R.string.error_unexpected) + "\n";
            errorMessage += error.getMessage();
        }

        return errorMessage;
    }

    public String onAuthError(RetrofitError error) {

        // Session state and stored rows are removed before any status is written, and AuthFinished
        // is posted last, after the final state is in place.
        clearCookie();
        clearData();
        String errorMessage = getErrorMessage(error);
        // 3 marks the profile loading as failed
        updateSyncStatus(errorMessage, 3);

        syncStatus(true, errorMessage);
        syncLoadingEnd();
        EventBus.getDefault().post(new AuthFinished());

        return errorMessage;
    }


    /**
     * Same sequence as the RetrofitError overload, but the message is already text and nothing is
     * returned.
     */
    public void onAuthError(String error) {

        clearCookie();
        clearData();

        updateSyncStatus(error, 3);

        syncStatus(true, error);
        syncLoadingEnd();
        EventBus.getDefault().post(new AuthFinished());
    }

    /**
     * Nothing is cleared on this path. The profile row is inserted before status 0 is written, so
     * anyone watching the sync row can already find it.
     */
    public void onAuthSuccess(ProfileDataGSON response) {
        addProfileInfo(response);

        // 0 marks the profile loading as done
        updateSyncStatus("", 0);

        syncSuccessStatus();
        syncLoadingEnd();
        EventBus.getDefault().post(new AuthFinished());
    }
}
