/*
 * Wraps a YouTubePlayerSupportFragment. It initialises the player on demand, loads a video id,
 * toggles play and pause, switches player style on minimise and maximise, and posts fullscreen
 * changes on EventBus. When a video ends it asks DragViewVideoObjectLoadService for the next one.
 * youtubePlayer and ybIsPrepared are the shared state, and most calls do nothing until
 * initialisation success sets both. startPlayer is the entry point, and releasePlayer resets the
 * state so the next startPlayer initialises again.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.videoholder;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import de.greenrobot.event.EventBus;

import tv.ello.bus.GoFullScreen;
import tv.ello.database.dragview.body.DragViewVideoObjectLoadService;

class MyYoutubePlayer {

    private YouTubePlayerSupportFragment youtubeFragment;
    /**
     * Read by the initialisation callback, so if startPlayer runs twice before initialisation
     * finishes, the later id is loaded.
     */
    private String youtubeId;

    MyYoutubePlayer(YouTubePlayerSupportFragment youtubeFragment) {
        this.youtubeFragment = youtubeFragment;
    }

    void switchState() {
        // ybIsPrepared is only true after youtubePlayer is set, and it is cleared before the
        // player is nulled, so checking it alone covers null.
        if (ybIsPrepared) {
            if (youtubePlayer.isPlaying()) {
                youtubePlayer.pause();

            } else {
                youtubePlayer.play();
            }
        }
    }

    private YouTubePlayer youtubePlayer = null;
    private boolean ybIsPrepared = false;

    void play() {
        if (youtubePlayer != null && ybIsPrepared) {
            youtubePlayer.play();
        }
    }

    void startPlayer(String youtubeId) {
        this.youtubeId = youtubeId;
        // A prepared player just switches videos; otherwise any stale player is released and the
        // fragment is initialised again, loading the stored id on success.
        if (youtubePlayer != null && ybIsPrepared) {
            youtubePlayer.loadVideo(youtubeId);
        } else {
            if (youtubePlayer != null) {
                youtubePlayer.release();
            }
            ybIsPrepared = false;
            initializeYoutubeFragment();
        }
    }

    private void initializeYoutubeFragment() {
        youtubeFragment.initialize("YOUR_YOUTUBE_API_KEY"
                , new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                youtubePlayer = player;
                // Listeners and fullscreen settings are applied only on a fresh initialisation,
                // not a restored one.
                if (!wasRestored) {
                    youtubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
                    youtubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
                    youtubePlayer.setShowFullscreenButton(true);
                    youtubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                        @Override
                        public void onFullscreen(boolean b) {
                            // Other components react to the fullscreen change through the
                            // GoFullScreen event carrying the new state.
                            EventBus.getDefault().post(new GoFullScreen(b));
                        }
                    });
                }
               youtubePlayer.loadVideo(youtubeId);
               // Set after loadVideo, so the play, toggle and style methods stay no-ops until a
               // video has been requested.
               ybIsPrepared = true;
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
    }

    void updateFullscreen(boolean isFullscreen)
    {
        if (youtubePlayer != null && ybIsPrepared) {
            youtubePlayer.setFullscreen(isFullscreen);
        }
    }

    void minimise()
    {
        if (youtubePlayer != null && ybIsPrepared) {
            // Portrait minimise hides the controls with the chromeless style, while landscape
            // keeps the default controls.
            if (youtubeFragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
            } else {
                youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            }
        }
    }
    void maximise()
    {
        if (youtubePlayer != null && ybIsPrepared) {
            youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            // Restores the controls and resumes playback.
            play();
        }
    }

    /**
     * The prepared flag is cleared whether or not release throws, and the player is always nulled,
     * so the next startPlayer initialises again.
     */
    void releasePlayer() {
        if (youtubePlayer != null) {
            try {
                youtubePlayer.release();
                ybIsPrepared = false;
            } catch (Exception e) {
                Log.e("mcheck", "releasePlayer:  ", e);
                ybIsPrepared = false;
            }


        }
        youtubePlayer = null;
    }

    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {

        @Override public void onLoading() {}

        @Override public void onLoaded(String s) {}

        @Override public void onAdStarted() {}

        @Override public void onVideoStarted() {}

        @Override
        public void onVideoEnded() {
            // When a video ends, the service is started with the ACTION_NEXT action.
            Intent mIntent = new Intent(youtubeFragment.getContext(), DragViewVideoObjectLoadService.class);
            mIntent.setAction("dragViewAuthorVideosLoadService.ACTION_NEXT");
            youtubeFragment.getContext().startService(mIntent);

        }

        @Override public void onError(YouTubePlayer.ErrorReason errorReason) {}
    };
}
