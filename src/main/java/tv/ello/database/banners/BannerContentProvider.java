/*
 * Thin subclass: all queries and writes run on banner_table through the base class, and changes
 * notify observers of the given uri.
 */
package tv.ello.database.banners;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts banner_table (BannerTable).
 */
public class BannerContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.banners.BannerContentProvider/banner_table");

    public BannerContentProvider() {
        super("banner_table");
    }
}
