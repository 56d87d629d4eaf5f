package tv.ello.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import tv.ello.database.dragview.related.DragViewRelatedPageContentProvider;
import tv.ello.database.dragview.sync.DragViewSyncContentProvider;
import tv.ello.database.loadingsync.LoadingSyncContentProvider;
import tv.ello.database.offlinequeue.QueueContentProvider;
import tv.ello.database.offlinequeue.QueueTable;
import tv.ello.database.profile.MyProfileContentProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The provider rules the jobs rest on, through the providers registered in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
    }

    /**
     * Callers replace a list by deleting everything and then inserting. The new rows count _id from
     * 1 again: getNextSong asks for _id index + 1, the feed asks for the profile row _id 1.
     */
    @Test
    public void replaceClearsBeforeInsertAndRestartsIds() {
        Uri related = DragViewRelatedPageContentProvider.CONTENT_URI;
        resolver.bulkInsert(related, new ContentValues[]{slugRow("old-1"), slugRow("old-2"), slugRow("old-3")});

        resolver.delete(related, null, null);
        resolver.bulkInsert(related, new ContentValues[]{slugRow("new-1"), slugRow("new-2")});

        assertEquals(2, count(related, null, null));
        Cursor cursor = resolver.query(related, new String[]{"slug"}, "_id =?", new String[]{"2"}, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("new-2", cursor.getString(0));
        cursor.close();

        Uri profile = MyProfileContentProvider.CONTENT_URI;
        resolver.delete(profile, null, null);
        ContentValues values = new ContentValues();
        values.put("item_id", 42);
        resolver.insert(profile, values);
        cursor = resolver.query(profile, new String[]{"item_id"}, "_id =? ", new String[]{"1"}, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(42, cursor.getInt(0));
        cursor.close();

        // Loaders on the uri hear of the writes.
        boolean notified = false;
        for (ShadowContentResolver.NotifiedUri notifiedUri : shadowOf(resolver).getNotifiedUris()) {
            notified |= related.equals(notifiedUri.uri);
        }
        assertTrue(notified);
    }

    /**
     * The two actions of a pair cancel each other for a slug; a repeat stores nothing more; other
     * pairs and other slugs are left alone.
     */
    @Test
    public void offlineQueuePairsCancelEachOther() {
        Uri queue = QueueContentProvider.CONTENT_URI;
        resolver.delete(queue, null, null);
        QueueTable queueTable = new QueueTable();

        queueTable.addToQueue(context, "video", 0);
        queueTable.addToQueue(context, "video", 0);
        queueTable.addToQueue(context, "artist", 2);
        queueTable.addToQueue(context, "other", 1);
        assertEquals(1, count(queue, "slug =? AND action =? ", new String[]{"video", "0"}));
        assertEquals(3, count(queue, null, null));

        queueTable.addToQueue(context, "video", 1);
        queueTable.addToQueue(context, "artist", 3);
        assertEquals(0, count(queue, "slug =? ", new String[]{"video"}));
        assertEquals(0, count(queue, "slug =? ", new String[]{"artist"}));
        assertEquals(1, count(queue, null, null));
    }

    /**
     * The status tables hold one seeded row, which the unfiltered updates of the splash screen and
     * the profile service change.
     */
    @Test
    public void loadingSyncHasOneSeededRow() {
        Uri loadingSync = LoadingSyncContentProvider.CONTENT_URI;
        assertEquals(1, count(loadingSync, null, null));
        assertEquals(1, count(DragViewSyncContentProvider.CONTENT_URI, null, null));

        ContentValues values = new ContentValues();
        values.put("profile_status", 3);
        values.put("profile_message", "offline");
        assertEquals(1, resolver.update(loadingSync, values, null, null));

        Cursor cursor = resolver.query(loadingSync, new String[]{"profile_status", "profile_message"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(3, cursor.getInt(0));
        assertEquals("offline", cursor.getString(1));
        cursor.close();
    }

    private ContentValues slugRow(String slug) {
        ContentValues values = new ContentValues();
        values.put("slug", slug);
        return values;
    }

    private int count(Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = resolver.query(uri, null, selection, selectionArgs, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
