/*
 * Defines the SQLite schema for the single table that holds the drag view's current video row,
 * with defaults for every column except country_parent. onCreate builds the table; onUpgrade drops
 * it.
 */
package tv.ello.database.dragview.body;

import android.database.sqlite.SQLiteDatabase;

public class DragViewVideoObjectTable {


    // DataBase creation sql statement
    private static final String DATABASE_CREATE = "CREATE TABLE IF NOT EXISTS drag_view_video_object_page" +
            "(_id integer primary key, " +

            "item_id integer  default '0', " +
            "slug text  default '', " +
            "title text  default '', " +
            "type integer default '0', " +
            "youtube_id text default '', " +
            "country_parent text, " +
            "artist text  default '', " +
            "artist_slug text default '', " +
            "description text  default '', " +
            "picture text  default '', " +
            "picture_offline text  default '', " +
            "source text default '', " +
            "view_count integer default '0', " +
            "google_link text default '', " +
            "offline_source text default '', " +
            "is_saved_offline integer default '0', " +
            "offline_plays integer default '0', " +
            "downloading_id integer default '-1', " +
            "is_like integer default '0', " +
            "video_requisites text default '', " +
            "is_favorite integer default '0', " +
            "sources_size integer default '0' " +

            ");";


    /**
     * IF NOT EXISTS lets this run on a database that already has the table. An insert that omits a
     * column gets its default: '' for text, 0 for most integers, -1 for downloading_id.
     */
    public static void onCreate(SQLiteDatabase database) {


        database.execSQL(DATABASE_CREATE);

    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {

        // Drops the table and all its rows for any pair of versions, and does not recreate it; the
        // table exists again only once onCreate is called.
        database.execSQL("DROP TABLE IF EXISTS drag_view_video_object_page");
    }
}
