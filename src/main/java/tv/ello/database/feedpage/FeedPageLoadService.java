/*
 * Loads the feed for one id into local tables through four REST calls, each started from the
 * previous call's callback. The playlist, artist and user recommendation results are bulk-inserted
 * into the rec table with rec_type 0, 1 and 2. A failure at any of these three steps is skipped
 * and the chain moves on. The last call fetches the feed, merges it with the first rec row and an
 * optional concierge row, and replaces the feed table's contents. The context and id fields are
 * set in onCreate and onStartCommand and read by the callbacks.
 */
package tv.ello.database.feedpage;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.R;
import tv.ello.GsonModels.FeedConciergeItemGSON;
import tv.ello.GsonModels.FeedContainerGSON;
import tv.ello.GsonModels.FeedGSON;
import tv.ello.GsonModels.ProfileFollowingGSON;
import tv.ello.GsonModels.ProfilePlaylistsUserContainerGSON;
import tv.ello.GsonModels.ProfilePlaylistsUserGSON;
import tv.ello.GsonModels.RecommendationsUserContainerGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bases.BaseSyncService;
import tv.ello.database.recomendations.RecPlayListContentProvider;

@Deprecated
public class FeedPageLoadService extends BaseSyncService {
    /**
     * Set to the service itself in onCreate; every callback reaches the content resolver through
     * it.
     */
    private Context context;
    /**
     * Feed id taken from the start intent's extras; it is read when userCallback starts the feed
     * request.
     */
    private String id;


    /**
     * Second step: stores artist recommendations as rec_type 1, then starts the user step whether
     * the response had rows, had a false status, or failed.
     */
    private Callback<RecommendationsUserContainerGSON> artistCallback = new Callback<RecommendationsUserContainerGSON>() {
        @Override
        public void success(RecommendationsUserContainerGSON container, Response response) {
            if (container.isStatus()){
                List<ProfileFollowingGSON> playlistsUser = container.getData().getItems();
                if (playlistsUser.size()>0){
                    ContentValues[] playlistValues = new ContentValues[playlistsUser.size()];
                    for (int i = 0; i<playlistsUser.size(); i++) {
                        ProfileFollowingGSON p = playlistsUser.get(i);
                        // Create ContentValue for each item
                        ContentValues c = new ContentValues();
                        // Name and poster
                        String name = p.getName();
                        String nickname = p.getNickName();
                        // An artist without a name is titled by its nickname instead.
                        if (name == null || name.isEmpty())
                            name = nickname;
                        String avatar = p.getAvatar();
                        String picture = p.getPicture();
                        // The avatar falls back to picture in the same way.
                        if (avatar == null || avatar.isEmpty())
                            avatar = picture;
                        // Add information to the ContentValues
                        c.put("item_id", p.getId());
                        c.put("title", name);
                        c.put("subscribe_count", p.getFollowersCount());
                        c.put("avatar", avatar);
                        c.put("slug", p.getSlug());
                        // video_count is fixed at 1 for every rec row, and rec_type 1 marks rows
                        // that come from this artist step.
                        c.put("video_count", 1);
                        c.put("rec_type", 1);
                        // Add ContentValue to the list
                        playlistValues[i] = c;
                    }
                    // Send the list to the ContentProvider and database
                    context.getContentResolver().bulkInsert(RecPlayListContentProvider.CONTENT_URI, playlistValues);
                }
            }
            ElloTvRestClient.get().getRecomendationUser(userCallback);
        }

        @Override
        public void failure(RetrofitError error) {
            ElloTvRestClient.get().getRecomendationUser(userCallback);
        }
    };



    /**
     * Third step: stores user recommendations as rec_type 2, then starts the feed request with the
     * id field, on success and on failure alike.
     */
    private Callback<RecommendationsUserContainerGSON> userCallback = new Callback<RecommendationsUserContainerGSON>() {
        @Override
        public void success(RecommendationsUserContainerGSON container, Response response) {
            if (container.isStatus()){
                List<ProfileFollowingGSON> playlistsUser = container.getData().getItems();
                if (playlistsUser.size()>0){
                    ContentValues[] playlistValues = new ContentValues[playlistsUser.size()];
                    for (int i = 0; i<playlistsUser.size(); i++) {
                        ProfileFollowingGSON p = playlistsUser.get(i);
                        // Create ContentValue for each item
                        ContentValues c = new ContentValues();
                        // Poster
                        String avatar = p.getAvatar();
                        String picture = p.getPicture();
                        if (avatar == null || avatar.isEmpty())
                            avatar = picture;
                        // Name
                        String name = p.getFirstname() + " " + p.getLastname();
                        // Add information to the ContentValues
                        c.put("item_id", p.getId());
                        // The title is first name, a space and last name; string concatenation
                        // writes a null part as the word null.
                        c.put("title", name);
                        c.put("subscribe_count", p.getFollowersCount());
                        c.put("avatar", avatar);
                        c.put("slug", p.getSlug());
                        c.put("video_count", 1);
                        c.put("rec_type", 2);
                        // Add ContentValue to the list
                        playlistValues[i] = c;
                    }
                    // Send the list to the ContentProvider and database
                    context.getContentResolver().bulkInsert(RecPlayListContentProvider.CONTENT_URI, playlistValues);
                }
            }
            ElloTvRestClient.get().getFeed(id, containerCallback);
        }

        @Override
        public void failure(RetrofitError error) {
            ElloTvRestClient.get().getFeed(id, containerCallback);

        }
    };


    /**
     * Final step: turns the feed response into feed table rows and stops the service.
     */
    private Callback<FeedContainerGSON> containerCallback = new Callback<FeedContainerGSON>() {
        @Override
        public void success(FeedContainerGSON container, Response response) {
            if (container.isStatus()) {
                ArrayList<FeedGSON> l = container.getData().getItems();
                ArrayList<ContentValues> valuesList = new ArrayList<>();

                // Convert feed items to ContentValues
                if (l.size() > 0) {
                    // insertItem keeps the server order, so feed item i becomes entry i of the
                    // list before the rec and concierge rows are spliced in.
                    for (int i = 0; i < l.size(); i++) {
                        valuesList.add(insertItem(l.get(i)));
                    }
                }


                // Get content from the rec table
                Cursor recCursor = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null, null, null, null);
                // Only the first row the rec provider returns is used, and with a null sort order
                // the provider decides which row that is. An empty rec table adds nothing.
                if (recCursor.moveToFirst()){
                    ContentValues values = new ContentValues();
                    // This local id is the rec row's _id and shadows the field that holds the feed
                    // id.
                    String id = recCursor.getString(recCursor.getColumnIndex("_id"));
                    String itemId = recCursor.getString(recCursor.getColumnIndex("item_id"));
                    String title = recCursor.getString(recCursor.getColumnIndex("title"));
                    String poster = recCursor.getString(recCursor.getColumnIndex("avatar"));
                    String subscribeCount = recCursor.getString(recCursor.getColumnIndex("subscribe_count"));
                    int type = recCursor.getInt(recCursor.getColumnIndex("rec_type"));
                    String slug = recCursor.getString(recCursor.getColumnIndex("slug"));

                    // Build the recommendation row from the first rec entry
                    values.put("action_type", -47);
                    // action_type -47 is given to the recommendation row, and the rec_* columns
                    // carry that rec entry's values as read from the cursor.
                    values.put("rec_item_id", itemId);
                    values.put("rec_title", title);
                    values.put("rec_poster", poster);
                    values.put("rec_subscribe_count", subscribeCount);
                    values.put("rec_type", type);
                    values.put("rec_slug", slug);
                    values.put("rec_id", id);

                    // The rec row goes second, right after the first feed item, and with no feed
                    // items it becomes the only row. For example, feed A,B,C becomes A,R,B,C.
                    if (valuesList.size() >= 1)
                    valuesList.add(1, values);
                    else
                        valuesList.add(values);

                }
                recCursor.close();

                // When present, the concierge row is put at index 0 and pushes everything down:
                // A,R,B,C becomes K,A,R,B,C, and an empty feed with a rec row becomes K,R.
                FeedConciergeItemGSON con = container.getData().getConciergeItem();
                if (con != null) {
                    String picture = con.getPlaylist2Picture();
                    ContentValues conciergeValues = new ContentValues();
                    // action_type 13 marks the concierge row, which fills only the playlist_2
                    // columns.
                    conciergeValues.put("action_type", 13);
                    conciergeValues.put("playlist_2_id", con.getPlaylist2Id());
                    conciergeValues.put("playlist_2_title", con.getPlaylist2Title());
                    conciergeValues.put("playlist_2_picture", picture);

                    valuesList.add(0, conciergeValues);
                }
                // Create array to send to the ContentProvider
                ContentValues[] feeds = new ContentValues[valuesList.size()];
                // Old feed rows are deleted only when there is something to insert. If the list is
                // empty, the previous feed stays and finishLoad is still called.
                if (valuesList.size() > 0) {

                    context.getContentResolver().delete(FeedPageContentProvider.CONTENT_URI, null, null);

                    for (int i = 0; i < valuesList.size(); i++) {
                        feeds[i] = valuesList.get(i);
                    }
                    context.getContentResolver().bulkInsert(FeedPageContentProvider.CONTENT_URI, feeds);
                }

                finishLoad("feed");
            } else {
                // A false status is reported with the server's error and message joined by a
                // newline.
                String error = container.getError() + "\n" + container.getMessage();
                returnError("feed", error);
            }
            // Reached after both branches; the no-argument stopSelf stops the service regardless
            // of start id.
            stopSelf();
        }

        @Override
        public void failure(RetrofitError error) {
            String e = "";
            // The message is a kind-specific string resource, a newline, then Retrofit's own
            // message. For a kind not matched here it stays empty.
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                e += getString(R.string.failure_network) + "\n";
                e += error.getMessage();
            } else if (error.getKind() == RetrofitError.Kind.CONVERSION) {
                e += getString(R.string.failure_conversion) +"\n";
                e += error.getMessage();
            } else if (error.getKind() == RetrofitError.Kind.HTTP) {
                e += getString(R.string.failure_http) + "\n";
                e += error.getMessage();
            } else if (error.getKind() == RetrofitError.Kind.UNEXPECTED) {
                e += getString(R.string.failure_unexpected) + "\n";
                e += error.getMessage();
            }
            returnError("feed", e);
            stopSelf();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void onCreate () {
        super.onCreate();
        // Set local context
        context = this;
    }

    /**
     * Each start clears the rec table and begins the chain. A later start while a chain is running
     * overwrites the id field that userCallback reads.
     */
    public int onStartCommand (Intent intent, int flags, int startId) {
        // A sticky restart after the process is killed delivers a null intent, and a start without
        // extras has no id. Both cases stop at once and ask not to be restarted.
        if (intent == null || intent.getExtras() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Clearing rec rows first means the feed step picks its rec row from this run's three
        // steps only.
        context.getContentResolver().delete(RecPlayListContentProvider.CONTENT_URI, null, null);


        // Get id from the extras
        Bundle b = intent.getExtras();
        // Null if the extras lack "id"; the value is passed unchanged to getFeed.
        id = b.getString("id");

        // Get recomendation playlists
        ElloTvRestClient.get().getRecomendationPlaylist(new Callback<ProfilePlaylistsUserContainerGSON>() {
            @Override
            public void success(ProfilePlaylistsUserContainerGSON container, Response response) {
                // First step: playlist recommendations are saved with rec_type 0, their author,
                // and an avatar taken from poster, or from preview when poster is null or empty.
                if (container.isStatus()){
                    // Save all playlists
                    List<ProfilePlaylistsUserGSON> playlistsUser = container.getData().getItems();
                    if (playlistsUser.size()>0){
                        // Create array of values to be saved locally
                        ContentValues[] playlistValues = new ContentValues[playlistsUser.size()];

                        for (int i = 0; i<playlistsUser.size(); i++) {
                            // Create ContentValue for each item
                            ContentValues c = new ContentValues();
                            // Add information to the ContentValues
                            c.put("item_id", playlistsUser.get(i).getId());
                            c.put("video_count", 1);
                            c.put("author", playlistsUser.get(i).getAuthor());
                            c.put("title", playlistsUser.get(i).getTitle());
                            c.put("subscribe_count", playlistsUser.get(i).getSubscriberCount());
                            c.put("rec_type", 0);
                            String poster = playlistsUser.get(i).getPoster();
                            String preview = playlistsUser.get(i).getPreview();
                            if (poster == null || poster.isEmpty())
                                poster = preview;
                            c.put("avatar", poster);

                            // Add ContentValue to the list
                            playlistValues[i] = c;
                        }
                        // Send the list to the ContentProvider and database
                        context.getContentResolver().bulkInsert(RecPlayListContentProvider.CONTENT_URI, playlistValues);
                    }
                }
                // Moves to the artist step whether or not this step stored rows.
                ElloTvRestClient.get().getRecomendationArtist(artistCallback);
            }

            @Override
            public void failure(RetrofitError error) {
                ElloTvRestClient.get().getRecomendationArtist(artistCallback);

            }
        });

        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    /**
     * Maps one feed item to a feed_page row column by column. Columns not put here, such as
     * video_1_view_count and the rec_* fields, keep their table defaults on insert.
     */
    private ContentValues insertItem (FeedGSON i) {
        ContentValues values = new ContentValues();
        values.put("action_type", i.getActionType());
        // time stores the relative-age text from parseTime, not the raw seconds, so the text is
        // fixed at load time.
        values.put("time", parseTime(i.getTime()));

        values.put("user_1_firstname", i.getUser1FirstName());
        values.put("user_1_lastname", i.getUser1LastName());
        values.put("user_1_photo", i.getUser1Photo());
        values.put("user_1_id", i.getUser1Id());


        values.put("user_2_firstname", i.getUser2FirstName());
        values.put("user_2_lastname", i.getUser2LastName());
        values.put("user_2_photo", i.getUser2Photo());
        values.put("user_2_id", i.getUser2Id());


        values.put("video_1_slug", i.getVideo1Slug());
        values.put("video_1_title", i.getVideo1Title());
        values.put("video_1_poster", i.getVideo1Poster());


        values.put("video_2_slug", i.getVideo2Slug());
        values.put("video_2_title", i.getVideo2Title());
        values.put("video_2_poster", i.getVideo2Poster());
        values.put("video_2_view_count", i.getVideo2ViewCount());
        // video_2_name takes the item's getName value.
        values.put("video_2_name", i.getName());


        values.put("artist_1_name", i.getArtist1Name());
        values.put("artist_1_slug", i.getArtist1Slug());
        values.put("artist_1_picture", i.getArtist1Picture());

        values.put("artist_2_name", i.getArtist2Name());
        values.put("artist_2_slug", i.getArtist2Slug());
        values.put("artist_2_picture", i.getArtist2Picture());

        values.put("playlist_1_id", i.getPlaylist1Id());
        values.put("playlist_1_title", i.getPlaylist1Title());
        values.put("playlist_1_picture", i.getPlaylist1Picture());


        values.put("playlist_2_id", i.getPlaylist2Id());
        values.put("playlist_2_title", i.getPlaylist2Title());
        values.put("playlist_2_picture", i.getPlaylist2Picture());


        values.put("concert_1_slug", i.getConcert1Slug());
        values.put("concert_1_title", i.getConcer1Title());

        values.put("concert_2_slug", i.getConcert2Slug());
        values.put("concert_2_title", i.getConcer2Title());

        return values;
    }

    /**
     * Turns a server timestamp in seconds into text, using the first unit whose threshold the age
     * falls within; for example 5 minutes gives "5" followed by the minutes-ago suffix.
     */
    private String parseTime(long time) {
        // Converts the server time (seconds) into a relative time string

        long tStart = System.currentTimeMillis();
                // Converts seconds to milliseconds. A timestamp in the future gives a negative
                // difference, which lands in the first branch.
                long tEnd = (time*1000L);
        long difference = tStart - tEnd;

        long minutes = TimeUnit.MILLISECONDS.toMinutes(difference);
        long hours = TimeUnit.MILLISECONDS.toHours(difference);
        long days = TimeUnit.MILLISECONDS.toDays(difference);
        String newTime = "";

        // Units are truncated, so 90 minutes gives hours 1 and the hour branch, and 25 hours gives
        // days 1 and the day branch. A minute or less shows the a-minute-ago text with no number.
        if (minutes <= 1) {
            newTime = getString(R.string.time_a_minute_ago);
        } else if (minutes < 60) {
            newTime = minutes + getString(R.string.time_minutes_ago);
        } else if (hours <= 1) {
            newTime = hours + getString(R.string.time_an_hour_ago);
        } else if (hours <= 24) {
            newTime = hours + getString(R.string.time_hours_ago);
        } else if (days <= 1) {
            newTime = days + getString(R.string.time_a_day_ago);
        } else if (days <= 7) {
            newTime = days + getString(R.string.time_days_ago);
        } else if (days <= 42) {
            // days/7 is integer division before floor, so 8 to 13 days give 1 week and 20 days
            // give 2. Ages over 42 days fall through and return the empty string.
            if ( Math.floor(days/7) == 1 ) {
                newTime = "1"+getString(R.string.time_a_week_ago);
            } else {
                newTime = (int)Math.floor(days/7) + getString(R.string.time_weeks_ago);
            }
        }
        return newTime;
    }

}
