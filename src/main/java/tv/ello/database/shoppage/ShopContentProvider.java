/*
 * Supplies shop_table to the base provider; insert returns CONTENT_URI with SQLite's row id
 * appended, which is -1 when the insert fails.
 */
package tv.ello.database.shoppage;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts shop_table (ShopTable).
 */
public class ShopContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.shoppage.ShopContentProvider/shop_table");

    public ShopContentProvider() {
        super("shop_table");
    }
}
