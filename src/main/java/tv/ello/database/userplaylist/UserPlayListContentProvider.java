/*
 * Exposes user_playlist via the base provider; since the uri carries no row id, callers name rows
 * through the selection and its arguments.
 */
package tv.ello.database.userplaylist;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts user_playlist (UserPlayListTable).
 */
public class UserPlayListContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.userplaylist.UserPlayListContentProvider/user_playlist");

    public UserPlayListContentProvider() {
        super("user_playlist");
    }
}
