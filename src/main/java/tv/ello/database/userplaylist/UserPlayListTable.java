/*
 * Defines the user_playlist schema with item id, title, category, poster, sponsor fields,
 * description and integer checked and autostart columns; onCreate creates it if absent, and
 * onUpgrade drops it and its rows without recreating it.
 */
package tv.ello.database.userplaylist;

import android.database.sqlite.SQLiteDatabase;

public class UserPlayListTable {

  public static void onCreate(SQLiteDatabase database) {
    // Quoted '0' defaults on integer columns are stored as the number 0 through SQLite's integer
    // affinity.
    String sql = "CREATE TABLE IF NOT EXISTS user_playlist(_id integer primary key, "
        + "item_id integer  default '0', "
        + "title text  default '', "
        + "category integer  default '0', "
        + "poster text  default '', "
        + "sponsor_name text  default '', "
        + "sponsor_link text  default '', "
        + "sponsor_poster text  default '', "
        + "description text  default '', "
        + "checked integer  default '0', "
        + "autostart integer  default '0' "
        + ");";
    database.execSQL(sql);
  }

  /**
   * Очистка таблицы
   */
  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    String sql = "DROP TABLE IF EXISTS user_playlist";
    database.execSQL(sql);
  }
}
