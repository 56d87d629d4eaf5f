/*
 * Defines the banner table's name, columns and schema, with each row holding a picture and a link.
 * onUpgrade only drops the table, so its rows are lost on every version change, and it returns
 * empty when the database helper calls onCreate.
 */
package tv.ello.database.banners;

import android.database.sqlite.SQLiteDatabase;

public class BannerTable {

    public static final String TABLE_NAME="banner_table";
    public static final String _ID="_id";
    public static final String PICTURE="picture";
    public static final String LINK="link";

    /**
     * Both text columns default to an empty string, so a row inserted without them reads back ""
     * rather than null.
     */
    public static void onCreate(SQLiteDatabase db){
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + "(_id integer primary key, "
                + PICTURE +" text default '', "
                + LINK +" text default '' "
                + ");");
    }
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion){
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

}
