/*
 * Routes the base provider's queries and writes to drag_view_video_object_page. The uri's path is
 * never parsed, so renaming it would not change the table.
 */
package tv.ello.database.dragview.body;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts drag_view_video_object_page (DragViewVideoObjectTable).
 */
public class DragViewVideoObjectContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.dragview.body.DragViewVideoObjectContentProvider/drag_view_video_object_page");

    public DragViewVideoObjectContentProvider() {
        super("drag_view_video_object_page");
    }
}
