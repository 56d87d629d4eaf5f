/*
 * Sends a follow or unfollow request for an artist or a user, then writes the resulting subscribe
 * flag back into one row of the followers or followings provider. onStartCommand packs the intent
 * extras into a holder and hands it to a background task. That task calls the REST client
 * synchronously and then updates the row by its local _id.
 */
package tv.ello.database.profile;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.RESTClients.ElloTvRestClient;

public class FollowService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service can be restarted with a null intent; there is no request to send then,
        // so it stops at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        Bundle args = intent.getExtras();

        // "type" picks artist or user, and "subscribe" is the current state, where 1 means
        // followed. "itemId" is the id sent in the request, "id" is the local row to update, and
        // "adapter_type" picks the table.
        if (args !=null){

            String artistStr = args.getString("type");

            int sScribe = args.getInt("subscribe");
            String curSlug = args.getString("slug");
            String itemId = args.getString("itemId");
            int rowId = args.getInt("id");
            String adapterType = args.getString("adapter_type");
            FollowHolder data = new FollowHolder(artistStr, curSlug, itemId, sScribe, rowId, adapterType);

            new FollowTask().execute(data);
        }

        // Sticky: a killed service is restarted and comes back here with the null intent handled
        // above.
        return START_STICKY;
    }

    private class FollowTask extends AsyncTask<FollowHolder, Void, Void>{

        @Override
        protected Void doInBackground(FollowHolder... params) {

            SubscribeContainer envelope;
            Uri curUricur;
            // Only "follower" selects the followers table; any other value selects followings.
            if (params[0].adapterType.equals("follower")){
                curUricur = MyFolowersContentProvider.CONTENT_URI;
            } else {
                curUricur = MyFolowingsContentProvider.CONTENT_URI;
            }
            ContentValues values = new ContentValues();
            String where = "_id =? ";
            String [] whereCond = {""+params[0].rowId};

            int intSubscribe;

            try {
            if (params[0].type.equals("artist")){
                // The current state decides the call: 1 sends an unfollow, and any other value
                // sends a follow.
                if (params[0].subscribe==1){
                    envelope = ElloTvRestClient.get().unfollowArtist("", params[0].id);

                    // The unfollow response reports isUnsubscribe, so its meaning is inverted:
                    // true writes 0 and false keeps 1.
                    if (!envelope.getData().isUnsubscribe()){
                        intSubscribe = 1;
                    } else {
                        intSubscribe = 0;
                    }
                } else {
                    envelope = ElloTvRestClient.get().followArtist("", params[0].id);

                    if (envelope.getData().isSubscribe()){
                        intSubscribe = 1;
                    } else {
                        intSubscribe = 0;
                    }
                }
            } else {
                if (params[0].subscribe==1){
                    envelope = ElloTvRestClient.get().unfollowUser("", params[0].id);
                } else {
                    envelope = ElloTvRestClient.get().followUser("", params[0].id);
                }

                // For users, both calls read isSubscribe directly; for example, an unfollow whose
                // response reports false writes 0.
                if (envelope.getData().isSubscribe()){
                    intSubscribe = 1;
                } else {
                    intSubscribe = 0;
                }
            }
            } catch (RuntimeException e) {
                // Puts back the state from before the tap when the request or its response fails.
                intSubscribe = params[0].subscribe;
            }
            values.put("subscribe", intSubscribe);

            // The row is matched by local _id only, so it is updated whether the call succeeded or
            // the old state was restored.
            getContentResolver().update(curUricur, values, where, whereCond);

            return null;
        }
    }

    /**
     * Immutable carrier for one request's extras, passed from the main thread to the background
     * task.
     */
    private class FollowHolder {
        final String type;
        final String slug;
        final String id;
        final int subscribe;
        final int rowId;
        final String adapterType;

        public FollowHolder(String type, String slug, String id, int subscribe, int rowId, String adapterType){
            this.type = type;
            this.slug = slug;
            this.id = id;
            this.subscribe = subscribe;
            this.rowId = rowId;
            this.adapterType = adapterType;
        }
    }
}
