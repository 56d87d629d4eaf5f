/*
 * Stores per-page sync state as entries in the private "sync_preference" SharedPreferences file,
 * each named key plus a fixed suffix: loading, empty, error with its message, and no-internet. The
 * single-flag setters write one entry and save with apply, which is asynchronous. saveBulk writes
 * all five entries and saves with commit, which is synchronous. getBulk reads them back into a
 * SyncStatusObject, with false as the default for each flag. Every write notifies change listeners
 * registered on the same file.
 */
package tv.ello.bases;

import android.content.Context;
import android.content.SharedPreferences;
import tv.ello.R;

public final class SyncStatus
{

    public static void setLoading(Context c, final String key, boolean status)
    {

        SharedPreferences preferences = c.getSharedPreferences("sync_preference", 0);

        SharedPreferences.Editor edit = preferences.edit();

        // For example, key "feed" gives the entry "feed_sync_loading".
        edit.putBoolean(key + "_sync_loading", status);

        edit.apply();
    }

    public static void setEmpty(Context c, final String key, boolean status)
    {

        SharedPreferences preferences = c.getSharedPreferences("sync_preference", 0);

        SharedPreferences.Editor edit = preferences.edit();

        edit.putBoolean(key + "_sync_empty", status);

        edit.apply();
    }

    public static void setError(Context c, final String key, boolean status, final String message)
    {

        SharedPreferences preferences = c.getSharedPreferences("sync_preference", 0);

        SharedPreferences.Editor edit = preferences.edit();

        edit.putBoolean(key + "_sync_error", status);
        // The message is stored even when status is false; finishLoad stores "" this way.
        edit.putString(key + "_sync_message", message);

        edit.apply();
    }

    public static void setNoConnection(Context c, final String key, boolean status)
    {

        SharedPreferences preferences = c.getSharedPreferences("sync_preference", 0);

        SharedPreferences.Editor edit = preferences.edit();

        edit.putBoolean(key + "_sync_no_internet", status);

        edit.apply();
    }

    public static SyncStatusObject getBulk(Context c, final String key)
    {

        SyncStatusObject syncStatus = new SyncStatusObject();

        SharedPreferences preferences = c.getSharedPreferences("sync_preference", 0);

        syncStatus.setKey(key);
        syncStatus.setLoading(preferences.getBoolean(key + "_sync_loading", false));
        syncStatus.setEmpty(preferences.getBoolean(key + "_sync_empty", false));
        syncStatus.setError(preferences.getBoolean(key + "_sync_error", false));
        // If no message was ever stored, it falls back to the error_unexpected_kind string
        // resource.
        syncStatus.setErrorMessage(preferences.getString(key + "_sync_message", c.getString(R.string.error_unexpected_kind)));
        syncStatus.setNotConnected(preferences.getBoolean(key + "_sync_no_internet", false));

        return syncStatus;
    }

    public static void saveBulk(Context c, final String key, SyncStatusObject syncStatus)
    {

        // A null context, such as getActivity() from a detached fragment, skips the write without
        // error.
        if (c != null)
        {

            SharedPreferences preferences = c.getSharedPreferences("sync_preference", 0);

            SharedPreferences.Editor edit = preferences.edit();

            edit.putBoolean(key + "_sync_loading", syncStatus.isLoading());
            edit.putBoolean(key + "_sync_empty", syncStatus.isEmpty());
            edit.putBoolean(key + "_sync_error", syncStatus.isError());
            edit.putString(key + "_sync_message", syncStatus.getErrorMessage());
            edit.putBoolean(key + "_sync_no_internet", syncStatus.isNotConnected());

            // commit blocks until the entries are written, unlike the apply used by the single
            // setters.
            edit.commit();
        }

    }

}
