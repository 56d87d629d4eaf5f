/*
 * Supplies loading_sync_table to the base provider. A bulk insert here runs in one transaction, so
 * observers of CONTENT_URI are notified once.
 */
package tv.ello.database.loadingsync;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts loading_sync_table (LoadingSyncTable).
 */
public class LoadingSyncContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.loadingsync.LoadingSyncContentProvider/loading_sync_table");

    public LoadingSyncContentProvider() {
        super("loading_sync_table");
    }
}
