/*
 * Keeps a queue of pending actions per slug in a table reached through a content provider. Actions
 * come in pairs: 0/1, 2/3 and 4/5. Queuing one member of a pair while the other is already queued
 * for the same slug removes the queued one instead of adding a row, so opposite actions cancel
 * out.
 */
package tv.ello.database.offlinequeue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class QueueTable {

    public static void onCreate (SQLiteDatabase database) {
        String DATABASE_CREATE =
                "CREATE TABLE IF NOT EXISTS queue_table(" +
                        "_id integer primary key, " +
                        "action ineger default '0', " +
                        "slug text default '' " +
                        ");";

        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {

        database.execSQL("DROP TABLE IF EXISTS queue_table");

    }

    public void addToQueue(Context context, String id, int action){

        // The three placeholders are filled by the slug and the two actions of the pair chosen in
        // the switch below.
        String andAction = " AND (action =? OR action =? )";
        String whereArgs = "slug =? " + andAction;
        String where = "slug =$s " + andAction;

        String[] columns = {id};

        // Each pair of actions cancels the other one for the same slug
        switch (action){
            case 0: case 1:
                columns = new String[]{id, "0", "1"};
                break;

            case 2: case 3:
                columns = new String[]{id, "2", "3"};
                break;

            case 4: case 5:
                columns = new String[]{id, "4", "5"};
                break;

            default:
                break;
        }

        Uri curUri = QueueContentProvider.CONTENT_URI;

        int curAction = -1;
        // Only the first matching row is read; rows added by this method keep at most one row per
        // slug and pair.
        Cursor mCursor = context.getContentResolver().query(curUri, null, whereArgs, columns, null);

        if(mCursor.moveToFirst()){
            curAction = mCursor.getInt(mCursor.getColumnIndex("action"));
        }
        mCursor.close();

        // Example for slug "abc": queuing 1 while 0 is queued deletes the 0 row and stores
        // nothing. Queuing 0 again while 0 is queued changes nothing. Queuing 1 with nothing
        // queued inserts action 1 for "abc".
        if(curAction>=0){
            if(curAction!= action){
                String deleteWhere = "slug =? AND action =? ";
                String[] selectionArgs = new String[]{id, ""+curAction};
                context.getContentResolver().delete(curUri, deleteWhere, selectionArgs);
            }
        } else {
            ContentValues values = new ContentValues();
            values.put("action", action);
            values.put("slug", id);
            context.getContentResolver().insert(curUri, values);
        }
    }
}
