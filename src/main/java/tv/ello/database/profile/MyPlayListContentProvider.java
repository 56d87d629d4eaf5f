/*
 * Gives the base provider my_playlist, whose item_id and title columns MyPlayListTable defines;
 * every write notifies CONTENT_URI so loaders refresh.
 */
package tv.ello.database.profile;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts my_playlist (MyPlayListTable).
 */
public class MyPlayListContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.profile.MyPlayListContentProvider/my_playlist");

    public MyPlayListContentProvider() {
        super("my_playlist");
    }
}
