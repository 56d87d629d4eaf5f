/*
 * Replays actions queued while offline. Each row from QueueContentProvider names a slug and an
 * action code, and procceed starts one background task per row to send the matching request. A row
 * is deleted only after its request reports success, so failures stay queued for the next call,
 * and nothing is sent without an active connection.
 */
package tv.ello.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import tv.ello.GsonModels.LikeVideoGSON;
import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.database.offlinequeue.QueueContentProvider;

public class QueueUtil {

    /**
     * Rows remain until their tasks delete them, so calling this again before earlier tasks finish
     * starts duplicate requests for the same rows.
     */
    public void procceed(Context context) {
        if (!check(context)) return;
        Uri uri = QueueContentProvider.CONTENT_URI;
        Cursor c = context.getContentResolver().query(uri
                , null
                , null
                , null
                , null
        );
        if (c != null) {
            while (c.moveToNext()) {
                String id = c.getString(c.getColumnIndex("slug"));
                int action = c.getInt(c.getColumnIndex("action"));
                // AsyncTask.execute runs tasks one after another on a shared background executor,
                // so rows are sent in cursor order.
                new QueueTask(context, id, action).execute();
            }
            c.close();
        }
    }

    /**
     * True only when an active network exists and reports itself both available and connected.
     */
    public static boolean check(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected());
    }

    private class QueueTask extends AsyncTask<Void, Void, Void> {

        /**
         * Held weakly so a pending task does not keep the context alive; if the context has been
         * collected, the request is still sent but the row is not deleted.
         */
        final WeakReference<Context> wContext;
        final String id;
        final int action;
        private Uri uri = QueueContentProvider.CONTENT_URI;
        /**
         * Matches every row with this slug and action, so duplicate queue entries are removed
         * together.
         */
        private String selection = "slug =? AND action =?";

        public QueueTask(Context context, String id, int action) {
            wContext = new WeakReference<>(context);
            this.id = id;
            this.action = action;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The action code is passed as a string because selection arguments are strings.
            String[] args = new String[]{id, "" + action};
            // Any exception from a request or from the delete is swallowed, which leaves the row
            // for a later attempt.
            try {
                // Codes 0 to 5 map to like, dislike, follow artist, unfollow artist, follow
                // playlist and unfollow playlist; any other code sends nothing and its row stays.
                switch (action) {
                    case 0: {
                        // Like and dislike count as done on any non-null response, while the
                        // subscribe calls below need isStatus() to be true.
                        LikeVideoGSON v = ElloTvRestClient.get().likeVideo("", id);
                        if (v != null && wContext.get() != null)
                            wContext.get().getContentResolver().delete(uri,selection,args);
                        break;
                    }
                    case 1: {
                        LikeVideoGSON v = ElloTvRestClient.get().dislikeVideo(id);
                        if (v != null && wContext.get() != null)
                            wContext.get().getContentResolver().delete(uri,selection,args);
                        break;
                    }
                    case 2: {
                        SubscribeContainer c = ElloTvRestClient.get().followArtist("", id);
                        if (c.isStatus() && wContext.get() != null)  wContext.get()
                                .getContentResolver()
                                .delete(uri, selection, args);
                        break;
                    }
                    case 3: {
                        SubscribeContainer c = ElloTvRestClient.get().unfollowArtist("", id);
                        if (c.isStatus() && wContext.get() != null) wContext.get()
                                .getContentResolver()
                                .delete(uri, selection, args);
                        break;
                    }
                    case 4: {
                        SubscribeContainer c = ElloTvRestClient.get().followPlayList("", id);
                        if (c.isStatus() && wContext.get() != null) wContext.get()
                                .getContentResolver()
                                .delete(uri, selection, args);
                        break;
                    }
                    case 5: {
                        SubscribeContainer c = ElloTvRestClient.get().unfollowPlayList("", id);
                        if (c.isStatus() && wContext.get() != null) wContext.get()
                                .getContentResolver()
                                .delete(uri, selection, args);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
            return null;
        }
    }

}
