/*
 * Hands my_profile_page to the base provider; onCreate there returns true without opening
 * anything, and the database is fetched through MySQLiteHelper on each call.
 */
package tv.ello.database.profile;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts my_profile_page (MyProfileTable).
 */
public class MyProfileContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.profile.MyProfileContentProvider/my_profile_page");

    public MyProfileContentProvider() {
        super("my_profile_page");
    }
}
