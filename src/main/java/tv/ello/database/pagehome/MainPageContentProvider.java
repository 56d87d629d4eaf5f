/*
 * Serves main_page, laid out by MainPageTable, through the base provider; this class only supplies
 * the table name and its uri.
 */
package tv.ello.database.pagehome;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts main_page (MainPageTable).
 */
public class MainPageContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.pagehome.MainPageContentProvider/main_page");

    public MainPageContentProvider() {
        super("main_page");
    }
}
