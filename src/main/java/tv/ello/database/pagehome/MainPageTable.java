package tv.ello.database.pagehome;

import android.database.sqlite.SQLiteDatabase;

/**
 * Cached rows of the home list. The column names are the keys MainPageLoadService fills rows
 * with, "pikture" included.
 */
public class MainPageTable {

    private static final String TABLE_NAME = "main_page";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(_id integer primary key, "
                + "item_id integer default '0', "
                + "slug text default '', "
                + "pikture text default '', "
                + "artist text default '', "
                + "title text default '', "
                + "view_count integer default '0' "
                + ");");
    }

    /**
     * Drops only; MySQLiteHelper runs onCreate afterwards.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
