/*
 * Defines the feed_page table. Each row is one feed entry: its kind sits in action_type, and its
 * payload uses fixed pairs of column slots for users, videos, artists, playlists and concerts,
 * plus rec_* columns for a recommendation entry. Every column has a default, so a row that sets
 * only a few fields reads back the rest as 0, as empty text or, for the playlist ids, as '-1'.
 * onUpgrade drops the table without rebuilding it.
 */
package tv.ello.database.feedpage;

import android.database.sqlite.SQLiteDatabase;

public class FeedPageTable {

  /**
   * Shared by onCreate and onUpgrade so both act on the same table.
   */
  private static String TABLE_NAME = "feed_page";

  public static void onCreate(SQLiteDatabase database) {
    // Quoted numeric defaults are stored as integers in integer columns through SQLite affinity,
    // while the playlist id columns are text, so a missing playlist reads back as the text -1.
    // time is declared integer, but FeedPageLoadService writes relative-age text into it; SQLite
    // keeps non-numeric text as text under integer affinity. Rows inserted by that service leave
    // video_array_size, artist_array_size, video_1_view_count, video_1_name and rec_author at
    // their defaults.
    database.execSQL(
        "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                                       "(_id integer primary key, " +
                                       "action_type integer default '0', " +
                                       "time integer default '0', " +
                                       "video_array_size integer default '0', " +
                                       "artist_array_size integer default '0', " +
                                       "user_1_firstname text default '', " +
                                       "user_1_lastname text default '', " +
                                       "user_1_photo text default '', " +
                                       "user_1_id text default '', " +
                                       "user_2_firstname text default '', " +
                                       "user_2_lastname text default '', " +
                                       "user_2_photo text default '', " +
                                       "user_2_id text default '', " +
                                       "video_1_slug text default '', " +
                                       "video_1_title text default '', " +
                                       "video_1_poster text default '', " +
                                       "video_1_view_count text default '', " +
                                       "video_1_name text default '', " +
                                       "video_2_slug text default '', " +
                                       "video_2_title text default '', " +
                                       "video_2_poster text default '', " +
                                       "video_2_view_count text default '', " +
                                       "video_2_name text default '', " +
                                       "artist_1_name text default '', " +
                                       "artist_1_slug text default '', " +
                                       "artist_1_picture text default '', " +
                                       "artist_2_name text default '', " +
                                       "artist_2_slug text default '', " +
                                       "artist_2_picture text default '', " +
                                       "playlist_1_id text default '-1', " +
                                       "playlist_1_title text default '', " +
                                       "playlist_1_picture text default '', " +
                                       "playlist_2_id text default '-1', " +
                                       "playlist_2_title text default '', " +
                                       "playlist_2_picture text default '', " +
                                       "concert_1_title text default '', " +
                                       "concert_1_slug text default '', " +
                                       "concert_2_title text default '', " +
                                       "concert_2_slug text default '', " +
                                       "rec_id integer default '0', " +
                                       "rec_item_id integer default '0', " +
                                       "rec_title text default '', " +
                                       "rec_poster text default '', " +
                                       "rec_subscribe_count integer default '0', " +
                                       "rec_author text default '', " +
                                       "rec_type integer default '0', " +
                                       "rec_slug text default '' " +
                                       ");"
    );
  }

  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    // Drops the table with all cached feed rows; onCreate must run afterwards to recreate it.
    database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
  }
}
