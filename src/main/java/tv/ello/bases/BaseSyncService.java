package tv.ello.bases;

import android.app.Service;

public abstract class BaseSyncService extends Service
{

    /**
     * Finish loading
     *
     * @param preferenceKey     Key for shared preferences
     */
    public void finishLoad(String preferenceKey)
    {

        // Clearing stores "" as the message, so getBulk returns "" rather than its default text.
        SyncStatus.setLoading(this, preferenceKey, false);
        SyncStatus.setError(this, preferenceKey, false, "");
    }

    /**
     * Return error to receiver
     *
     * @param preferenceKey     Preference key for saving error message
     * @param errorMessage      Message to save for key
     */
    public void returnError(String preferenceKey, String errorMessage)
    {

        // Loading is cleared so the screen can leave the loading view and show the error.
        SyncStatus.setLoading(this, preferenceKey, false);
        SyncStatus.setError(this, preferenceKey, true, errorMessage);
    }
}
