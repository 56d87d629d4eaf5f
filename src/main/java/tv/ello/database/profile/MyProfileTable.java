/*
 * Holds the schema of the profile table and the column names that other code uses to read and
 * write it. onCreate builds the CREATE statement from the COL_ constants, so changing a constant
 * renames its column. onUpgrade drops the table.
 */
package tv.ello.database.profile;

import android.database.sqlite.SQLiteDatabase;

public class MyProfileTable {

    /**
     * Used by both create and drop, so the two always refer to the same table.
     */
    private static String TABLE_NAME ="my_profile_page";

    public static void onCreate (SQLiteDatabase database) {
        // Integer columns default to '0', which SQLite's integer affinity stores as the number 0;
        // text columns default to the empty string.
        String DATABASE_CREATE =
                "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME +"(" +
                        COL_ID  + " integer primary key, " +

                        COL_UID          +" integer default '0', "+
                        COL_NICKNAME     +" text default '', "+
                        COL_FIRSTNAME    +" text default '', "+
                        COL_LASTNAME     +" text default '', "+
                        COL_EMAIL        +" text default '', "+
                        COL_GENDER       +" text default '', "+
                        COL_COUNTRY      +" text default '', "+
                        COL_CITY         +" text default '', "+
                        COL_AVATAR       +" text default '', "+
                        COL_SUBSCRIBE    +" text default '', "+

                        COL_PLAYLIST_COUNT  +" integer default '0',  "+
                        COL_FOLLOWERS_COUNT +" integer default '0',  "+
                        COL_FOLLOWING_COUNT +" integer default '0' "+
                        ");";

        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {

        // No data survives a version change; the table stays absent until onCreate rebuilds it,
        // and stays empty until a profile load refills it.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

    }

    /**
     * Declared as integer primary key, so SQLite assigns it when an insert leaves it out, as
     * MyProfileService does.
     */
    public static final String COL_ID                = "_id";

    /**
     * The server-side user id is stored under the column name "item_id".
     */
    public static final String COL_UID               = "item_id";
    public static final String COL_NICKNAME          = "nickname";
    public static final String COL_FIRSTNAME         = "firstname";
    public static final String COL_LASTNAME          = "lastname";
    public static final String COL_EMAIL             = "email";
    public static final String COL_GENDER            = "gender";
    public static final String COL_COUNTRY           = "country";
    public static final String COL_CITY              = "city";
    public static final String COL_AVATAR            = "avatar";
    public static final String COL_SUBSCRIBE         = "subscribe";

    public static final String COL_PLAYLIST_COUNT    = "playlist_count";
    public static final String COL_FOLLOWERS_COUNT   = "followers_count";
    public static final String COL_FOLLOWING_COUNT   = "following_count";

}
