package tv.ello.database.profile;

import android.database.sqlite.SQLiteDatabase;

/**
 * The signed-in user's followers. FollowersCursorAdapter reads the columns by position, so their
 * order is fixed: 0 _id, 1 item_id, 2 title, 3 picture, 4 subscribe, 5 followers_count, 6 type
 * ("artist" or a user), 7 slug.
 */
public class MyFolowersTable {

    private static final String TABLE_NAME = "my_followers";

    public static void onCreate(SQLiteDatabase database) {
        create(database, TABLE_NAME);
    }

    /** MyFolowingsTable keeps the same columns. */
    static void create(SQLiteDatabase database, String table) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + "(_id integer primary key, "
                + "item_id text default '', "
                + "title text default '', "
                + "picture text default '', "
                + "subscribe integer default '0', "
                + "followers_count integer default '0', "
                + "type text default '', "
                + "slug text default '' "
                + ");");
    }

    /**
     * Drops only; MySQLiteHelper runs onCreate afterwards.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
