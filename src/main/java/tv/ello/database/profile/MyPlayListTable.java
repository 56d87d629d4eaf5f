package tv.ello.database.profile;

import android.database.sqlite.SQLiteDatabase;

/**
 * Playlists of the signed-in user. ProfilePlayListFragment reads item_id and title by name.
 */
public class MyPlayListTable {

    private static final String TABLE_NAME = "my_playlist";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(_id integer primary key, "
                + "item_id integer default '0', "
                + "title text default '' "
                + ");");
    }

    /**
     * Drops only; MySQLiteHelper runs onCreate afterwards.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
