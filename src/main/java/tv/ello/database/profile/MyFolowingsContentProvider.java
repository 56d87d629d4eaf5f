/*
 * Serves my_followings, built by the same create method as the followers table, so both providers
 * return cursors of the same shape.
 */
package tv.ello.database.profile;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts my_followings (MyFolowingsTable).
 */
public class MyFolowingsContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.profile.MyFolowingsContentProvider/my_followings");

    public MyFolowingsContentProvider() {
        super("my_followings");
    }
}
