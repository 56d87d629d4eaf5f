/*
 * Fixes rec_playlist_page as the table; update and delete return SQLite's affected-row count,
 * while bulk insert returns the input array's length.
 */
package tv.ello.database.recomendations;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts rec_playlist_page (RecPlayListTable).
 */
public class RecPlayListContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.recomendations.RecPlayListContentProvider/rec_playlist_page");

    public RecPlayListContentProvider() {
        super("rec_playlist_page");
    }
}
