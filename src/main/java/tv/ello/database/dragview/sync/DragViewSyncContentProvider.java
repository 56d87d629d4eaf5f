/*
 * Sets drag_view_sync_page as the single table behind this provider; CONTENT_URI is both the
 * address callers use and the uri notified on writes.
 */
package tv.ello.database.dragview.sync;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts drag_view_sync_page (DragViewSyncTable).
 */
public class DragViewSyncContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.dragview.sync.DragViewSyncContentProvider/drag_view_sync_page");

    public DragViewSyncContentProvider() {
        super("drag_view_sync_page");
    }
}
