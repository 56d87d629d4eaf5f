/*
 * Exposes my_followers through the base provider; a null projection returns the columns in the
 * fixed order MyFolowersTable.create sets.
 */
package tv.ello.database.profile;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts my_followers (MyFolowersTable).
 */
public class MyFolowersContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.profile.MyFolowersContentProvider/my_followers");

    public MyFolowersContentProvider() {
        super("my_followers");
    }
}
