package tv.ello.database.profile;

import android.database.sqlite.SQLiteDatabase;

/**
 * The signed-in user's followings, with the columns of MyFolowersTable.
 */
public class MyFolowingsTable {

    private static final String TABLE_NAME = "my_followings";

    public static void onCreate(SQLiteDatabase database) {
        MyFolowersTable.create(database, TABLE_NAME);
    }

    /**
     * Drops only; MySQLiteHelper runs onCreate afterwards.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
