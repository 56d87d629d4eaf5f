/*
 * Defines and seeds a single-row SQLite table that holds a status integer and a message text for
 * the main load and for each section: all, moods, genres, decades, feed and profile. onCreate
 * builds the table and inserts the one row; onUpgrade only drops it.
 */
package tv.ello.database.loadingsync;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class LoadingSyncTable {

    public static void onCreate(SQLiteDatabase database) {
        String DATABASE_CREATE =
                "CREATE TABLE IF NOT EXISTS loading_sync_table(" +
                        "_id integer primary key, " +

                        "main_status integer default '0', "+
                        "main_message text default '',"+

                        "con_all_status integer default '0', "+
                        "con_all_message text default '',"+

                        "con_moods_status integer default '0', "+
                        "con_moods_message text default '',"+

                        "con_genres_status integer default '0', "+
                        "con_genres_message text default '',"+

                        "con_decades_status integer default '0', "+
                        "con_decades_message text default '',"+

                        "feed_status integer default '0', "+
                        "feed_message text default '',"+

                        "profile_status integer default '0', "+
                        "profile_message text default ''"+
                        ");";

        // IF NOT EXISTS makes a repeat call leave the schema alone, but the insert below still
        // runs, so calling this on an existing table adds one more row.
        database.execSQL(DATABASE_CREATE);

        // The seed row lets callers update status columns with a null where clause, which matches
        // every row and so this one. Columns other than main_status take their defaults.
        ContentValues values = new ContentValues();
        values.put("main_status", 0);

        database.insert("loading_sync_table", null, values);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {

        // Dropping leaves no table; onCreate has to run afterwards to rebuild it and its seed row.
        database.execSQL("DROP TABLE IF EXISTS loading_sync_table");
    }

}
