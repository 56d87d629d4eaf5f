package tv.ello.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Fronts one table of MySQLiteHelper. Callers always use the provider's bare CONTENT_URI, so the
 * uri picks no row: selection, arguments and sort order go to SQLite unchanged (sort orders such
 * as "_id ASC LIMIT 1" included). Every write notifies the uri, so loaders on it reload.
 */
public abstract class BaseContentProvider extends ContentProvider {

    private final String tableName;

    protected BaseContentProvider(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = getDatabase().query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = getDatabase().insert(tableName, null, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * All rows in one transaction and one notification, so a loader never sees half a list.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            for (ContentValues value : values) {
                database.insert(tableName, null, value);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        notifyChange(uri);
        return values.length;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = getDatabase().update(tableName, values, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = getDatabase().delete(tableName, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    private SQLiteDatabase getDatabase() {
        return MySQLiteHelper.getHelper(getContext()).getWritableDatabase();
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
