/*
 * Creates fast_banner_table, one row per banner with item id, picture, link and time, and drops it
 * on upgrade. Its columns have no defaults, so omitted values read back as NULL.
 */
package tv.ello.database.fastbanner;

import android.database.sqlite.SQLiteDatabase;

public class FastBannerTable {

  public static void onCreate(SQLiteDatabase database) {
    database.execSQL(
        "CREATE TABLE IF NOT EXISTS fast_banner_table(_id integer primary key , " +
                                                     "item_id integer , " +
                                                     "picture text, " +
                                                     "link text, " +
                                                     "time integer " +
                                                    ");"
    );
  }

  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    // Only drops the table; onCreate recreates it.
    database.execSQL("DROP TABLE IF EXISTS fast_banner_table");
  }
}
