/*
 * Puts queue_table behind the base provider; update and delete pass their selection to SQLite as
 * given, so a null selection affects every row.
 */
package tv.ello.database.offlinequeue;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts queue_table (QueueTable).
 */
public class QueueContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.offlinequeue.QueueContentProvider/queue_table");

    public QueueContentProvider() {
        super("queue_table");
    }
}
