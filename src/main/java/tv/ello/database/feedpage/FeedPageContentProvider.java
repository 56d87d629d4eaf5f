/*
 * Points BaseContentProvider at feed_page; an insert returns CONTENT_URI plus the new row id,
 * though the base query ignores ids in a uri.
 */
package tv.ello.database.feedpage;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts feed_page (FeedPageTable).
 */
public class FeedPageContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.feedpage.FeedPageContentProvider/feed_page");

    public FeedPageContentProvider() {
        super("feed_page");
    }
}
