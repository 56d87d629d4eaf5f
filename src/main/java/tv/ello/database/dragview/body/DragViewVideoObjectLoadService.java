/*
 * Loads one video's details from the REST API, stores them in local content providers for the drag
 * view player, then starts playback. onStartCommand clears banner and shop data, pauses the player
 * and signals the UI. A load action fetches the given slug; a next action takes the following row
 * of the stored related list through getNextSong. Both paths end in loadVideo, whose shared
 * callback writes the video row, shop links and banners, and for non-inner loads the related list,
 * then plays the stream, falls back to YouTube or moves to the next related video. The slug,
 * isInner and skippedCount fields carry state from each request to its asynchronous callback.
 */
package tv.ello.database.dragview.body;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.ArtistGSON;
import tv.ello.GsonModels.BannersGSON;
import tv.ello.GsonModels.VideoContainerGSON;
import tv.ello.GsonModels.VideoDataGSON;
import tv.ello.GsonModels.VideoRelatedGSON;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.draggablevideo.Banner;
import tv.ello.activitytry.ui.fragment.draggablevideo.author_video.NewAuthorVideoFragment;
import tv.ello.activitytry.ui.fragment.draggablevideo.videoholder.AdPeff;
import tv.ello.bases.SyncStatus;
import tv.ello.bus.PrepareDraggviews;
import tv.ello.bus.ProceedDraggViews;
import tv.ello.bus.VideoNetworkError;
import tv.ello.database.banners.BannerContentProvider;
import tv.ello.database.dragview.related.DragViewRelatedPageContentProvider;
import tv.ello.database.fastbanner.FastBannerContentProvider;
import tv.ello.database.shoppage.ShopContentProvider;
import tv.ello.exoplayer.CallBy;
import tv.ello.exoplayer.ExoPlayerService;
import tv.ello.exoplayer.ExoVideo;
import tv.ello.R;

public class DragViewVideoObjectLoadService extends Service {

    /**
     * Slug of the video being requested. It is set before each loadVideo call and read again in
     * the callback to find an existing row.
     */
    private String slug;
    /**
     * Row under construction in the callback. The loops below declare block-local variables of the
     * same name, so the final insert uses this field and not those locals.
     */
    private ContentValues values;
    private Context context;
    /**
     * True when the video came from the related list; such loads keep the stored list and its
     * index instead of rebuilding them.
     */
    private boolean isInner = false;
    private boolean isSearch=false;
    /**
     * Counts fallbacks to the next related video while the activity is not resumed. It is reset on
     * every start command, so one start allows at most "size" skips.
     */
    private int skippedCount = 0;

    public DragViewVideoObjectLoadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w("mcheck", "player call onStartCommand");
        skippedCount = 0;
        // These steps run for every start command before the action is checked, so stale banners
        // and shop links are gone and the UI shows the shutter and progress even if the action
        // turns out unknown.
        context.getContentResolver().delete(BannerContentProvider.CONTENT_URI, null, null);
        context.getContentResolver().delete(ShopContentProvider.CONTENT_URI, null, null);
        ExoPlayerService.pause(context, CallBy.USER);
        NewAuthorVideoFragment.updateAuthorSlug("",getApplicationContext());
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("player.SHOW_SHUTTER"));
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("player.SHOW_PROGRESS"));
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("player.HIDE_ERROR"));

        EventBus.getDefault().post(new PrepareDraggviews(false));

        // A missing action throws here, after the clearing above has already happened; an
        // unrecognised action falls through the switch and loads nothing.
        if (intent.getAction() == null) {
            throw new IllegalArgumentException("action was not supplied");
        }
        switch (intent.getAction()) {
            case "dragViewAuthorVideosLoadService.ACTION_LOAD": {
                AdPeff.clear(getApplicationContext());
                Log.e("mcheck", "ACTION LOAD");

                context.getContentResolver().delete(DragViewVideoObjectContentProvider.CONTENT_URI, null, null);
                context.getContentResolver().delete(FastBannerContentProvider.CONTENT_URI, null, null);


                slug = intent.getStringExtra("slug");
                isInner = intent.getBooleanExtra("inner", false);
                isSearch = intent.getBooleanExtra("isSearch", false);

                // A fresh, non-inner load drops the previous related list and resets its position,
                // so the callback can rebuild it from the new response.
                if (!isInner) {
                    context.getContentResolver().delete(DragViewRelatedPageContentProvider.CONTENT_URI, null, null);
                    SharedPreferences myPreferences
                            = getSharedPreferences("related", MODE_PRIVATE);
                    SharedPreferences.Editor myEditor = myPreferences.edit();
                    myEditor.putInt("index", 0);
                    myEditor.commit();
                }
                loadVideo(slug);
                break;
            }
            case "dragViewAuthorVideosLoadService.ACTION_NEXT": {
                Log.e("mcheck", "ACTION NEXT");

                // Only the video row is cleared here; the related list and its saved index must
                // survive so getNextSong can advance through them.
                context.getContentResolver().delete(DragViewVideoObjectContentProvider.CONTENT_URI, null, null);
                AdPeff.clear(getApplicationContext());
                getNextSong();
                break;
            }
        }

        // If the process is killed, the last intent is delivered again and the whole
        // clear-and-load sequence runs once more.
        return Service.START_REDELIVER_INTENT;
    }

    private Callback<VideoContainerGSON> videoCallBack = new Callback<VideoContainerGSON>() {
        @Override
        public void success(VideoContainerGSON videoContainerGSON, Response response) {

            // A false status means no data is stored and the player shows its error view.
            if (videoContainerGSON.isStatus()) {
                values = new ContentValues();
                Cursor cursor = context.getContentResolver().query(DragViewVideoObjectContentProvider.CONTENT_URI, null, "slug =? ", new String[]{slug}, null);

                // When a row for the requested slug already exists, its columns are copied first,
                // so columns this response never sets (such as offline_source or is_saved_offline)
                // keep their stored values.
                if (cursor.moveToFirst())
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                cursor.close();
                VideoDataGSON videoData = videoContainerGSON.getData();

                values.put("sources_size", videoData.getSources().length);
                values.put("item_id", videoData.getId());
                values.put("slug", videoData.getSlug());
                values.put("title", videoData.getTitle());
                values.put("type", videoData.getType());
                values.put("country_parent", videoData.getCountryParent());
                if (videoData.hasRequisites())
                    values.put("video_requisites", videoData.serializeRequisites());
                if (videoData.getStores() != null && videoData.getStores().size() > 0) {
                    ContentValues[] valuesArray = new ContentValues[videoData.getStores().size()];

                    for (int i = 0; i < videoData.getStores().size(); i++) {
                        ContentValues values = new ContentValues();

                        values.put("link", videoData.getStores().get(i).getLink());
                        values.put("picture", videoData.getStores().get(i).getPicture());

                        valuesArray[i] = values;

                    }

                    getContentResolver().bulkInsert(ShopContentProvider.CONTENT_URI, valuesArray);
                }

                // Offline plays are reported as views; at least one view is always sent
                int viewsDelay = 1;
                try {
                    // getAsInteger gives null when the column is absent, and unboxing that null
                    // throws, which is caught so the value stays 1. For example, a stored 3 sends
                    // "3", a stored 0 is raised to 1 below, and no row sends 1.
                    viewsDelay = values.getAsInteger("offline_plays");
                } catch (Exception ignored) {
                }
                if (viewsDelay == 0) viewsDelay = 1;

                ElloTvRestClient.get().sendVideoView(viewsDelay + "", videoData.getId() + "", new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });

                String artistSlug;
                ArrayList<ArtistGSON> artists = videoData.getArtists();
                if (artists != null && artists.size() > 0)
                    artistSlug = artists.get(0).getSlug();
                else artistSlug = "";

                NewAuthorVideoFragment.updateAuthorSlug(artistSlug, context);
                values.put("artist_slug", artistSlug);
                if (videoData.getYoutube_id() != null)
                    values.put("youtube_id", videoData.getYoutube_id());
                // Overwritten by the server count further down.
                values.put("view_count", 0);

                values.put("artist", videoData.getName());
                if (videoData.getDescription() != null)
                    values.put("description", videoData.getDescription());

                if (videoData.getPicture() != null)
                    values.put("picture", videoData.getPicture());
                if (videoData.getSource() != null) {
                    Log.e("mcheck", "success:  " + videoData.getSource());
                    values.put("source", videoData.getSource());
                }
                values.put("view_count", videoData.getView_count());
                if (videoData.getGoogle_link() != null)

                    values.put("google_link", videoData.getGoogle_link());
                values.put("is_like", videoData.is_like ? 1 : 0);
                values.put("is_favorite", videoData.is_favorite ? 1 : 0);

                // This lookup uses the slug returned by the server, which may differ from the slug
                // that was requested.
                Cursor cursorForUpdate = context.getContentResolver().query(DragViewVideoObjectContentProvider.CONTENT_URI, null, "slug =? ", new String[]{videoData.getSlug()}, null);
                // Reset after the plays have been reported above, so the same offline plays are
                // not sent again.
                values.put("offline_plays", 0);

                if (cursorForUpdate.getCount() > 0)
                    context.getContentResolver().update(DragViewVideoObjectContentProvider.CONTENT_URI, values, "slug =? ", new String[]{videoData.getSlug()});

                cursorForUpdate.close();


                ArrayList<VideoRelatedGSON> related_video = videoData.getRelated_video();
                Banner banner = videoData.getBanner();
                if (banner != null) {
                    ContentValues values = new ContentValues();
                    values.put("item_id", banner.getId());
                    values.put("link", banner.getLink());
                    values.put("picture", banner.getImg());
                    values.put("time", banner.getTime());

                    context.getContentResolver().insert(FastBannerContentProvider.CONTENT_URI, values);
                }

                // Rows are inserted in order: the current video first, then each related video, so
                // with 3 related videos the table holds 4 rows and "size" stores 3. getNextSong
                // relies on this order through _id.
                if (!isInner && related_video != null && related_video.size() > 0) {

                    SharedPreferences myPreferences
                            = getSharedPreferences("related", MODE_PRIVATE);
                    SharedPreferences.Editor myEditor = myPreferences.edit();
                    myEditor.putInt("index", 0);
                    myEditor.putInt("size", related_video.size());
                    myEditor.commit();
                    ContentValues valuesUp = new ContentValues();

                    valuesUp.put("item_id", videoData.getId());
                    valuesUp.put("slug", videoData.getSlug());
                    valuesUp.put("title", videoData.getTitle());
                    valuesUp.put("picture", videoData.getPicture());
                    valuesUp.put("artist", videoData.getName());
                    valuesUp.put("view_count", videoData.getView_count());

                    context.getContentResolver().insert(DragViewRelatedPageContentProvider.CONTENT_URI, valuesUp);
                    for (VideoRelatedGSON relatedGSON : related_video) {
                        ContentValues values = new ContentValues();
                        values.put("item_id", relatedGSON.getId());
                        values.put("slug", relatedGSON.getSlug());
                        values.put("title", relatedGSON.getTitle());
                        values.put("picture", relatedGSON.getPicture());
                        values.put("artist", relatedGSON.getName());
                        values.put("view_count", relatedGSON.getView_count());
                        context.getContentResolver().insert(DragViewRelatedPageContentProvider.CONTENT_URI, values);
                    }
                }
                // Marks the related list as finished loading even when nothing was inserted, such
                // as for inner loads.
                SyncStatus.setLoading(context, "related_video", false);

                ArrayList<BannersGSON> bannersGSONs = videoData.getBanners();

                if (bannersGSONs != null) {
                    for (BannersGSON bannersGSON : bannersGSONs) {
                        ContentValues values = new ContentValues();
                        values.put("link", bannersGSON.getLink());
                        values.put("picture", bannersGSON.getPreview());
                        context.getContentResolver().insert(BannerContentProvider.CONTENT_URI, values);
                    }
                }
                // Inserted whether or not the update above matched an existing row.
                context.getContentResolver().insert(DragViewVideoObjectContentProvider.CONTENT_URI, values);

                final ExoVideo video = new ExoVideo(videoContainerGSON.getData());
                // A non-empty source plays in ExoPlayer. Otherwise YouTube is used, but only while
                // NavigationDrawerActivity.isResumed is true; when it is false, the service moves
                // on to the next related video, trying each one at most once.
                if (!TextUtils.isEmpty(video.getSource())) {
                    startPlayback(video);
                } else {
                    if (NavigationDrawerActivity.isResumed) {
                        Log.e("mcheck", "success: start utube player ");
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("player.HIDE_ERROR"));
                        EventBus.getDefault().post(new ProceedDraggViews());

                        ExoPlayerService.startYoutubeVideo(getApplicationContext(), CallBy.USER, video.getYoutubeId());
                    } else if (skippedCount++ < getSharedPreferences("related", MODE_PRIVATE).getInt("size", 0))
                        getNextSong();
                    else
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("player.SHOW_ERROR"));
                }
            }else{
                Log.e("mcheck", "success: wrong status ");
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("player.SHOW_ERROR"));
            }
            // Runs after every response; when getNextSong has just started another request, its
            // callback still arrives on this same callback object.
            stopSelf();
        }

        @Override
        public void failure(RetrofitError error) {

            // On a network failure nothing is written to the providers; the UI gets the error
            // event, the error view and a short toast with the error message.
            EventBus.getDefault().post(new VideoNetworkError());

            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("player.SHOW_ERROR"));
            Toast.makeText(context, "Video Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            stopSelf();
        }
    };

    private void loadVideo(String slug) {
        // The search flag is sent to the API as 1 or 0.
        ElloTvRestClient.get().getVideoData(slug,isSearch ? 1 : 0, videoCallBack);
    }


    /**
     * Moves to the next related video and wraps around after the last stored row. The index
     * defaults to -1, so the first call lands on 0. For example, with 4 rows (the current video
     * and 3 related) and index 3, the index wraps to 0 and the query asks for _id 1.
     */
    private void getNextSong() {
        SharedPreferences mySharedPreferences
                = getSharedPreferences("related", MODE_PRIVATE);
        int index = mySharedPreferences.getInt("index", -1);
        int size = mySharedPreferences.getInt("size", 0);
        // With no stored related list there is nothing to move to, so only the error view is
        // shown.
        if (size > 0) {
            index++;
            // A related list holds the current video and "size" related rows; a playlist holds
            // "size" rows.
            Cursor rows = context.getContentResolver().query(DragViewRelatedPageContentProvider.CONTENT_URI, new String[]{"_id"}, null, null, null);
            if (index >= rows.getCount()) index = 0;
            rows.close();
            // Related rows are stored with _id starting at 1
            Cursor cursor = context.getContentResolver().query(DragViewRelatedPageContentProvider.CONTENT_URI, new String[]{"slug"}, "_id =?",
                    new String[]{index + 1 + ""}, null);

            if (cursor.moveToFirst()) {
                slug = cursor.getString(0);
                // Marking the load as inner keeps the callback from rebuilding the related list
                // and resetting the index it is walking.
                isInner = true;
                cursor.close();
                SharedPreferences.Editor myEditor = mySharedPreferences.edit();
                myEditor.putInt("index", index);
                // The new index is saved only after a row was found, so a failed lookup leaves the
                // position unchanged.
                myEditor.apply();
                loadVideo(slug);
            } else {
                // No row for that _id: error view and a toast, with no request made.
                cursor.close();
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("player.SHOW_ERROR"));
                Toast.makeText(context, R.string.video_not_in_list, Toast.LENGTH_SHORT).show();
            }
        } else LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("player.SHOW_ERROR"));
    }


    private void startPlayback(ExoVideo video) {
        Log.w("mcheck", "player call on startPlayback");

        // The CLEAN call type is passed for every video played from this service; afterwards the
        // drag views are told to proceed.
        ExoPlayerService.play(context, video, ExoPlayerService.CallType.CLEAN, CallBy.USER);
        EventBus.getDefault().post(new ProceedDraggViews());
    }
}
