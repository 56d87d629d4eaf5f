/*
 * Names fast_banner_table for the base provider, which answers getType with null and returns an
 * inserted row as the uri plus its id.
 */
package tv.ello.database.fastbanner;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts fast_banner_table (FastBannerTable).
 */
public class FastBannerContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.fastbanner.FastBannerContentProvider/fast_banner_table");

    public FastBannerContentProvider() {
        super("fast_banner_table");
    }
}
