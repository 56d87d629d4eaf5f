/*
 * Defines the SQLite schema for the recommended-playlist table; onCreate creates it if absent, and
 * onUpgrade drops it with all its rows and does not rebuild it.
 */
package tv.ello.database.recomendations;

import android.database.sqlite.SQLiteDatabase;

public class RecPlayListTable {

  private static String TABLE_NAME = "rec_playlist_page";

  public static void onCreate(SQLiteDatabase database) {
    // Integer columns get quoted defaults such as '1'; SQLite's integer affinity stores these as
    // the numbers 1 and 0.
    String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
        + "_id integer primary key, "
        + "item_id text default '', "
        + "title text default '', "
        + "avatar text default '', "
        + "author text default '', "
        + "subscribe_count, "
        + "video_count integer default '1', "
        + "rec_type integer default '0', "
        + "slug text default ''"
        + ");";
    database.execSQL(sql);
  }

  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
    database.execSQL(sql);
  }
}
