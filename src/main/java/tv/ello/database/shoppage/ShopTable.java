/*
 * Defines the shop_table schema, a picture and a link text column beside the id; onCreate creates
 * it if absent, and onUpgrade drops it without rebuilding.
 */
package tv.ello.database.shoppage;

import android.database.sqlite.SQLiteDatabase;

public class ShopTable {


  public static void onCreate(SQLiteDatabase database) {
    String sql = "CREATE TABLE IF NOT EXISTS shop_table(_id integer primary key, "
        + "picture text default '', "
        + "link text default '' "
        + ");";
    database.execSQL(sql);
  }

  /**
   * Очистка таблицы
   */
  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    String sql = "DROP TABLE IF EXISTS shop_table";
    database.execSQL(sql);
  }
}
