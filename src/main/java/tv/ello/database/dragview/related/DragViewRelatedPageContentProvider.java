/*
 * Hands drag_view_related_page to BaseContentProvider; loaders watching CONTENT_URI reload after
 * each insert, bulk insert, update or delete through it.
 */
package tv.ello.database.dragview.related;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts drag_view_related_page (DragViewRelatedPageTable).
 */
public class DragViewRelatedPageContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.dragview.related.DragViewRelatedPageContentProvider/drag_view_related_page");

    public DragViewRelatedPageContentProvider() {
        super("drag_view_related_page");
    }
}
