/*
 * Creates the drag_view_sync_page table, which holds two prepared flags (one for the player, one
 * for the surface), seeds it with one row, and drops it on upgrade.
 */
package tv.ello.database.dragview.sync;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class DragViewSyncTable {
  private static String TABLE_NAME = "drag_view_sync_page";

  public static void onCreate(SQLiteDatabase database) {
    String query = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(_id integer primary key, " +
                                                                "player_prepared integer default '0', " +
                                                                "surface_prepared integer default '0' " +
                                                                ");";
    database.execSQL(query);
    // Initialize first value
    ContentValues v = new ContentValues();
    v.put("player_prepared", 0);
    // The seeded row has player_prepared 0, surface_prepared takes its column default 0, and
    // SQLite assigns _id.
    database.insert(TABLE_NAME, null, v);
  }

  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    // Drops the table together with its seeded row; onCreate must run again to recreate and reseed
    // it.
    database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
  }
}
