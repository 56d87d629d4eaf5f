/*
 * Holds the column names and schema for the cached artist Instagram feed, which
 * ArtistInstagramFeedService fills with one row per image post through its content provider.
 * onCreate makes the table only if it is absent, and onUpgrade only drops it, so the database
 * helper's later onCreate call rebuilds it.
 */
package tv.ello.database.artistpage;

import android.database.sqlite.SQLiteDatabase;

public class ArtistInstagramFeedTable {

  public static final String TABLE_NAME= "artist_instagram_feed_table";
  public static final String _ID="_id";
  public static final String NEXTPAGE="next_page";
  public static final String TAGS="tags";
  public static final String TYPE="type";
  public static final String CAPTION="caption";
  public static final String CREATED="created";
  public static final String MESSAGEPICTURE="message_picture";
  public static final String PROFILEPICTURE="profile_picture";
  public static final String USERNAME="username";

  /**
   * Because _id is an integer primary key, SQLite assigns it when an insert leaves it out; every
   * other column defaults to empty text, except created, which defaults to 0.
   */
  public static void onCreate(SQLiteDatabase db){
    db.execSQL("CREATE TABLE IF NOT EXISTS "
        + TABLE_NAME
        + "(_id integer primary key, "
        + NEXTPAGE +" text default '', "
        + TAGS +" text default '', "
        + TYPE +" text default '', "
        + CAPTION +" text default '', "
        + CREATED +" integer default '0', "
        + MESSAGEPICTURE +" text default '', "
        + PROFILEPICTURE +" text default '', "
        + USERNAME +" text default ''"
        + ");");
  }
  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion){
    database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
  }
}
