/*
 * Defines the SQLite table drag_view_related_page and drops it on upgrade; each row describes one
 * related item by its id, slug, title, picture, artist and view count.
 */
package tv.ello.database.dragview.related;

import android.database.sqlite.SQLiteDatabase;

public class DragViewRelatedPageTable {

  public static void onCreate(SQLiteDatabase database) {
    // Columns left out of an insert fall back to 0 or empty text. SQLite type affinity stores the
    // quoted '0' on integer columns as the integer 0.
    database.execSQL(
        "CREATE TABLE IF NOT EXISTS drag_view_related_page(_id integer primary key, " +
                                                          "item_id integer default '0' , " +
                                                          "slug text default '', " +
                                                          "title text default '', " +
                                                          "picture text default '', " +
                                                          "artist text default '', " +
                                                          "view_count integer default '0' );"
    );
  }

  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    // Only drops the table and its rows; a later onCreate call is what brings it back.
    database.execSQL("DROP TABLE IF EXISTS drag_view_related_page");
  }
}
