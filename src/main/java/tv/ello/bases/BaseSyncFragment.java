/*
 * Shows one of four status panels (no internet, loading, error, empty) over a page, driven by
 * flags kept per page in the "sync_preference" SharedPreferences under names that start with the
 * page's sync key. A subclass must call setSyncKey and setViews before onResume, and may call
 * setCursorUri and setAdapter so that loader 0 feeds a CursorAdapter. On resume the fragment
 * registers a preference listener, starts loadPage or records a not-connected state, redraws the
 * panels and restarts the loader. Until onPause unregisters the listener, any write to a flag
 * under the key redraws the panels, whether it comes from SyncStatus calls here, from loader
 * results or from code elsewhere such as a service.
 */
package tv.ello.bases;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.ello.R;
import tv.ello.utils.Connection;

// Base class for sync page
public abstract class BaseSyncFragment extends Fragment
{
    // Views for handling loading & sync status
    RelativeLayout viewSyncStatusContainerHolder;
    LinearLayout viewSyncNoInternetHolder;
    ImageButton ibtnErrorRefresh3;
    LinearLayout viewSyncErrorHolder;
    ImageButton ibtnErrorRefresh2;
    TextView viewSyncErrorMessage;
    LinearLayout viewSyncLoadingHolder;
    LinearLayout viewSyncLoadEmptyHolder;
    ImageButton ibtnErrorRefresh1;
    TextView tvStatusEmpty;
    /**
     * Null when the layout has no swipe_layout view or that view is not a SwipeRefreshLayout;
     * every use in this class checks for null.
     */
    SwipeRefreshLayout swipeLayout;

    /**
     * Query for loader 0. Only the URI has a setter, so projection, selection, arguments and order
     * stay null, which a CursorLoader passes to the provider as all columns, no filter and default
     * order.
     */
    private Uri cursorUri = null;
    private String[] cursorProjection = null;
    private String cursorSelection = null;
    private String[] cursorArgs = null;
    private String cursorOrderBy = null;

    /**
     * Prefix of every status entry for this page; for example, "feed" reads "feed_sync_loading".
     * It must be non-empty by the time onResume runs.
     */
    private String syncKey;
    private SharedPreferences syncPref;
    private CursorAdapter adapter;
    /**
     * Gates the loading flag in getData; it starts true and nothing in this class assigns it.
     */
    private boolean reload = true;

    /**
     * Created without a Looper argument, so it posts to the thread that constructs the fragment;
     * updateSyncStatus clears everything queued on it.
     */
    Handler handler = new Handler();
    private boolean makeDelay = false;
    // Listener to listen to sync preferences change
    private final SharedPreferences.OnSharedPreferenceChangeListener syncOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener()
    {

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
        {

            // Matches by prefix, so a change to any entry under the key, such as
            // "<key>_sync_error", triggers a redraw. So does any other entry whose name begins
            // with the same text.
            if (key.startsWith(syncKey))
            {
                updateSyncStatus();
            }

        }
    };
    // Listener to listen to loader manager instances
    private final LoaderManager.LoaderCallbacks<Cursor> cursorLoader = new LoaderManager.LoaderCallbacks<Cursor>()
    {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args)
        {

            CursorLoader cursor = null;
            // Only id 0 is handled; any other id gets a null loader.
            switch (id)
            {
                case 0:

                    cursor = new CursorLoader(getActivity(), cursorUri, cursorProjection, cursorSelection, cursorArgs, cursorOrderBy);
                    break;
            }

            return cursor;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data)
        {

            // The adapter always takes the new cursor, since the loader closes the old one.
            // Status updates that arrive while paused are dropped; onResume restarts the loader.
            if (loader.getId() == 0 && adapter != null) adapter.swapCursor(data);
            if(isResumed()) {
                switch (loader.getId())
                {

                    case 0:


                        // A non-empty result clears the empty flag and goes to loadFinished. An
                        // empty one sets the flag, and the listener then shows the empty panel
                        // unless no-internet, loading or error is set. loadFinished is never
                        // called with an empty cursor.
                        if (data.getCount() > 0)
                        {

                            SyncStatus.setEmpty(getActivity(), syncKey, false);

                            loadFinished(data);
                        }
                        else
                        {

                            SyncStatus.setEmpty(getActivity(), syncKey, true);
                        }
                        break;
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader)
        {
            // Drops the adapter's reference to the cursor the loader is about to close, even
            // while paused.
            if (loader.getId() == 0 && adapter != null) adapter.swapCursor(null);
        }
    };

    private final SwipeRefreshLayout.OnRefreshListener refreshPageListener = new SwipeRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onRefresh()
        {
            refreshData();
        }
    };

    /**
     * Refresh the page
     */
    public void refreshData()
    {
        // The pull spinner is stopped at once; the loading panel shows progress instead.
        if(swipeLayout != null){
            swipeLayout.setRefreshing(false);
        }

        if (Connection.check(getActivity()))
        {

            // Written before refreshPage so the listener shows the loading panel first. The flag
            // stays set until something writes it false, for example BaseSyncService.finishLoad or
            // returnError.
            SyncStatus.setLoading(getActivity(), syncKey, true);
            refreshPage();
        }
        else
        {
            // All five entries are replaced in one commit, so stale loading, error or empty flags
            // do not outlive the offline state. No-internet also has top priority in
            // updateSyncStatus.
            SyncStatusObject syncStatusObject = new SyncStatusObject();
            syncStatusObject.setKey(syncKey);
            syncStatusObject.setLoading(false);
            syncStatusObject.setError(false);
            syncStatusObject.setEmpty(false);
            syncStatusObject.setNotConnected(true);

            // set no internet connection
            SyncStatus.saveBulk(getActivity(), syncKey, syncStatusObject);
        }
    }

    /**
     * Must run before onResume, since onResume and updateSyncStatus use these views without null
     * checks. findViewById gives null for an id missing from rootView.
     */
    public void setViews(View rootView, ViewGroup viewGroup)
    {
        // The catch only covers the cast; a missing or mistyped swipe view leaves swipeLayout
        // null.
        try{
            swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_layout);
        }catch (Exception ignored){}


        viewSyncStatusContainerHolder = (RelativeLayout) rootView.findViewById(R.id.viewSyncStatusContainerHolder);

        viewSyncNoInternetHolder = (LinearLayout) rootView.findViewById(R.id.viewSyncNoInternetHolder);
        ibtnErrorRefresh3 = (ImageButton) rootView.findViewById(R.id.ibtnErrorRefresh3);

        viewSyncErrorHolder = (LinearLayout) rootView.findViewById(R.id.viewSyncErrorHolder);
        ibtnErrorRefresh2 = (ImageButton) rootView.findViewById(R.id.ibtnErrorRefresh2);
        viewSyncErrorMessage = (TextView) rootView.findViewById(R.id.viewSyncErrorMessage);

        viewSyncLoadingHolder = (LinearLayout) rootView.findViewById(R.id.viewSyncLoadingHolder);

        viewSyncLoadEmptyHolder = (LinearLayout) rootView.findViewById(R.id.viewSyncLoadEmptyHolder);
        ibtnErrorRefresh1 = (ImageButton) rootView.findViewById(R.id.ibtnErrorRefresh1);
        tvStatusEmpty = (TextView) rootView.findViewById(R.id.tvStatusEmpty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();


        // A null or empty key is rejected here, before any preference names are built from it.
        if (TextUtils.isEmpty(syncKey)) throw new NullPointerException("You have to call setSyncKey(key) method first");

        // All three retry buttons share clickListener. The listener is registered before getData
        // so that getData's status writes redraw the panels. updateSyncStatus then draws the
        // stored state even if nothing was written. The loader is restarted rather than
        // initialised, so each resume re-queries.
        ibtnErrorRefresh1.setOnClickListener(clickListener);
        ibtnErrorRefresh2.setOnClickListener(clickListener);
        ibtnErrorRefresh3.setOnClickListener(clickListener);

        // Register preferences listenter
        registerSync();
        // get the data
        getData();
        // update the screen
        updateSyncStatus();

        // Restart the manager if cursor URI is exist
        if (cursorUri != null) getLoaderManager().restartLoader(0, null, cursorLoader);

        // set listenter for swipe to refresh
        if(swipeLayout!=null){
            // Set again on every resume; the four colours cycle in the pull spinner.
            swipeLayout.setOnRefreshListener(refreshPageListener);
            swipeLayout.setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }
    }


    @Override
    public void onPause()
    {
        // Pairs with registerSync in onResume; from here until the next resume, flag changes no
        // longer redraw the panels.
        super.onPause();
        // UnregisterSync
        unregisterSync();
    }

    private final View.OnClickListener clickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Unlike getData, this makes no connectivity check: it sets the loading flag, redraws
            // at once, then runs loadPage.
            SyncStatus.setLoading(getActivity(), syncKey, true);
            updateSyncStatus();
            loadPage();

        }
    };

    /**
     * End of loading of page
     *
     * @param data Success cursor for to set the adapter
     */
    public void loadFinished(Cursor data)
    {
    }

    /**
     * The adapter gets every cursor from loader 0 through swapCursor, and null on reset; with no
     * adapter the swaps are skipped.
     */
    public void setAdapter(CursorAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void setStatusEmptyText(String text)
    {
        // Needs setViews first, since tvStatusEmpty is null until then.
        tvStatusEmpty.setText(text);
    }

    /**
     * Set cursor to listlview
     *
     * @param cursorUri Uri which will be used to set cursor
     */
    public void setCursorUri(Uri cursorUri)
    {
        // Read when onResume runs; if it is left null, no loader is started.
        this.cursorUri = cursorUri;
    }

    /**
     * Load data or mark the page as not connected, according to connectivity
     */
    private void getData()
    {
        // Online, it marks the page loading (while reload is true) and calls loadPage. Offline, it
        // writes the same all-fields not-connected state as refreshData.
        if (Connection.check(getActivity()))
        {
            makeDelay = true;
            if (reload) SyncStatus.setLoading(getActivity(), syncKey, true);
            loadPage();
        }
        else
        {
            SyncStatusObject syncStatusObject = new SyncStatusObject();
            syncStatusObject.setKey(syncKey);
            syncStatusObject.setLoading(false);
            syncStatusObject.setError(false);
            syncStatusObject.setEmpty(false);
            syncStatusObject.setNotConnected(true);

            // set no internet connection
            SyncStatus.saveBulk(getActivity(), syncKey, syncStatusObject);
        }
    }

    /**
     * Register shared preferences listener
     */
    private void registerSync()
    {
        // Mode 0 is MODE_PRIVATE. The file name matches the one SyncStatus writes, which is what
        // lets its writes reach this listener.
        syncPref = getActivity().getSharedPreferences("sync_preference", 0);
        syncPref.registerOnSharedPreferenceChangeListener(syncOnSharedPreferenceChangeListener);
    }

    /**
     * Unregister shared preferences listener
     */
    private void unregisterSync()
    {
        // syncPref is set only in registerSync, so this relies on onResume having run first, as
        // the fragment lifecycle ensures.
        syncPref.unregisterOnSharedPreferenceChangeListener(syncOnSharedPreferenceChangeListener);
    }

    /**
     * Update the sync status screens
     */
    private void updateSyncStatus()
    {
        // Drops anything queued on handler, then hides all five views before showing at most one
        // panel.
        handler.removeCallbacksAndMessages(null);
        SyncStatusObject syncStatusObject = SyncStatus.getBulk(getActivity(), syncKey);

        viewSyncLoadingHolder.setVisibility(View.GONE);
        viewSyncLoadEmptyHolder.setVisibility(View.GONE);
        viewSyncErrorHolder.setVisibility(View.GONE);
        viewSyncNoInternetHolder.setVisibility(View.GONE);
        viewSyncStatusContainerHolder.setVisibility(View.GONE);

        // Priority runs no internet, then loading, then error, then empty; with all four false the
        // container stays hidden. For example, loading and empty both true shows the loading
        // panel.
        if (syncStatusObject.isNotConnected())
        {
            viewSyncStatusContainerHolder.setVisibility(View.VISIBLE);
            viewSyncNoInternetHolder.setVisibility(View.VISIBLE);

        }
        else if (syncStatusObject.isLoading())
        {
            viewSyncStatusContainerHolder.setVisibility(View.VISIBLE);
            viewSyncLoadingHolder.setVisibility(View.VISIBLE);

        }
        else if (syncStatusObject.isError())
        {
            viewSyncStatusContainerHolder.setVisibility(View.VISIBLE);
            viewSyncErrorHolder.setVisibility(View.VISIBLE);
            viewSyncErrorHolder.setVisibility(View.VISIBLE);
            // The text is the fixed error_connection resource, not the stored error message.
            viewSyncErrorMessage.setText(R.string.error_connection);

        }
        else if (syncStatusObject.isEmpty())
        {
            viewSyncStatusContainerHolder.setVisibility(View.VISIBLE);
            viewSyncLoadEmptyHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the sync status key for database
     *
     * @param syncKey String to be used as a key
     */
    public final void setSyncKey(String syncKey)
    {
        // Final, so subclasses cannot change how the key is stored; it must be set before
        // onResume.
        this.syncKey = syncKey;
    }

    public String getSyncKey(){
        return syncKey;
    }

    /**
     * Load the page
     */
    public abstract void loadPage();

    /**
     * Refresh the page
     */
    public abstract void refreshPage();

    /**
     * Verifies if a service of specified class is running
     * @param serviceClass Service class to be tested
     * @return Is service running ?
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the full list. A match is by fully qualified class name, and
        // the first match returns true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
