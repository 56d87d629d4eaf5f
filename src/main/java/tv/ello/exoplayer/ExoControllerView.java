/*
 * Lays playback controls over the video holder and toggles their panel on taps. show() makes the
 * panel visible, starts a progress refresh every second and schedules a fade-out; hide() cancels
 * both. Play and pause go to the MediaPlayerControl when an ExoplayerWrapper is set, and otherwise
 * a PlayPause event is posted. Likes go through the REST client, and quality picks go to the
 * player and a preference. EventBus and receiver registration follow attach and detach, so the
 * events reach the view only while it is attached.
 */
package tv.ello.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.LikeVideoGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.draggablevideo.videoholder.VideoHolderFragment;
import tv.ello.bus.GoFullScreen;
import tv.ello.bus.LikeEvent;
import tv.ello.bus.PlayPause;
import tv.ello.bus.RestoreMControllerFullScreen;
import tv.ello.data.LoginState;
import tv.ello.exoplayerextentions.ExoplayerWrapper;

/**
 * The controls over the video of VideoHolderFragment: play/pause, next, progress, like, quality
 * and full screen. The view fills its anchor; a tap shows the controls for a few seconds, or hides
 * them. While attached it takes the player.* local broadcasts for the video holder.
 */
public class ExoControllerView extends FrameLayout {

    /**
     * The like button calls this instead of the REST client when the user is not signed in.
     */
    public interface OnPerformLoginListener {
        void onPerformLogin();
    }

    /**
     * In milliseconds, counted from the last show(); every show restarts the count.
     */
    private static final int SHOW_TIMEOUT = 3000;

    /**
     * Only this panel is hidden; the view itself stays visible so it keeps taking taps.
     */
    private final View controls;
    private final ImageButton pauseButton;
    private final ImageButton nextButton;
    private final ImageButton likeButton;
    private final ImageButton settingsButton;
    private final ImageButton fullScreenButton;
    private final SeekBar progress;
    private final TextView currentTime;
    private final TextView endTime;
    /**
     * Created with the view, so both runnables run on the thread that built it.
     */
    private final Handler handler = new Handler();

    private MediaController.MediaPlayerControl mediaPlayer;
    private ExoplayerWrapper player;
    private OnPerformLoginListener onPerformLoginListener;
    private PopupMenu settings;
    /**
     * Read by like() to choose between like and dislike; it changes only through setLikeState.
     */
    private boolean liked;
    /**
     * Sets which state the full-screen button asks for; only updateFullScreen changes it.
     */
    private boolean fullScreen;
    /**
     * True while the user drags the seek bar; setProgress skips its updates meanwhile.
     */
    private boolean dragging;

    private final Runnable fadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Reposts itself every 1000 ms while the panel shows; hide and detach remove it, and show
     * removes it before posting so two loops never run at once.
     */
    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            setProgress();
            if (isShowing()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The shutter, progress and error views belong to the video holder of the host activity.
     */
    private final BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The cast requires the view to be built with a NavigationDrawerActivity as context;
            // actions not listed in the switch do nothing.
            VideoHolderFragment holder = ((NavigationDrawerActivity) getContext()).dpUtil.topFragment;
            switch (intent.getAction()) {
                case "player.SHOW_SHUTTER":
                    holder.showShutterView(true);
                    break;
                case "player.SHOW_PROGRESS":
                    holder.showProgress(true);
                    break;
                case "player.SHOW_ERROR":
                    holder.showError(true);
                    break;
                case "player.HIDE_ERROR":
                    holder.showError(false);
                    break;
            }
        }
    };

    public ExoControllerView(Context context) {
        super(context);
        // Inflating with this as the root adds the layout's views as children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.exo_controller_view, this);
        controls = findViewById(R.id.exo_controls);
        pauseButton = (ImageButton) findViewById(R.id.exo_pause);
        nextButton = (ImageButton) findViewById(R.id.exo_next);
        likeButton = (ImageButton) findViewById(R.id.exo_like);
        settingsButton = (ImageButton) findViewById(R.id.exo_settings);
        fullScreenButton = (ImageButton) findViewById(R.id.exo_fullscreen);
        progress = (SeekBar) findViewById(R.id.exo_progress);
        currentTime = (TextView) findViewById(R.id.exo_time_current);
        endTime = (TextView) findViewById(R.id.exo_time);

        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
                // Calling show() after the toggle restarts the fade-out, so the controls stay up
                // while the user is acting.
                show();
            }
        });
        likeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });
        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings();
            }
        });
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is the opposite of fullScreen; until the host calls
                // updateFullScreen, repeated taps ask for the same state.
                EventBus.getDefault().post(new GoFullScreen(!fullScreen));
            }
        });
        progress.setOnSeekBarChangeListener(seekListener);
    }

    /**
     * The controls are laid over the anchor, on top of its children.
     */
    public void setAnchorView(ViewGroup view) {
        // Match-parent params make the controls cover the whole anchor.
        view.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // The play/pause icon reflects the new player at once.
        updatePausePlay();
    }

    /**
     * The player whose tracks the quality settings offer; null when it is released.
     */
    public void setPlayer(ExoplayerWrapper player) {
        this.player = player;
    }

    public void setOnPerformLoginListener(OnPerformLoginListener listener) {
        onPerformLoginListener = listener;
    }

    /**
     * The next button shows only with a listener.
     */
    public void setNextListener(View.OnClickListener listener) {
        nextButton.setOnClickListener(listener);
        // A null listener hides the button.
        nextButton.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void setLikeState(boolean liked) {
        this.liked = liked;
        // Besides the icon, this sets the state like() reverses: liked true makes the next tap
        // send a dislike.
        likeButton.setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public void updateFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Each child is switched as well, because a disabled parent does not stop its children's
        // clicks; show and onTouchEvent also check isEnabled.
        pauseButton.setEnabled(enabled);
        nextButton.setEnabled(enabled);
        likeButton.setEnabled(enabled);
        settingsButton.setEnabled(enabled);
        fullScreenButton.setEnabled(enabled);
        progress.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public boolean isShowing() {
        return controls.getVisibility() == VISIBLE;
    }

    public void hide() {
        // Both pending callbacks are removed, so no fade-out or progress update runs against the
        // hidden panel.
        handler.removeCallbacks(fadeOut);
        handler.removeCallbacks(showProgress);
        controls.setVisibility(GONE);
    }

    public void closeSettings() {
        // Null until openSettings first builds a menu.
        if (settings != null) {
            settings.dismiss();
        }
    }

    /**
     * Shows the controls for SHOW_TIMEOUT ms.
     */
    private void show() {
        if (!isEnabled()) {
            return;
        }
        controls.setVisibility(VISIBLE);
        updatePausePlay();
        // Removing before posting keeps a single refresh loop and a single pending fade-out,
        // however often show runs.
        handler.removeCallbacks(showProgress);
        handler.post(showProgress);
        handler.removeCallbacks(fadeOut);
        handler.postDelayed(fadeOut, SHOW_TIMEOUT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Only ACTION_DOWN toggles, once per gesture; returning true claims the gesture, while a
        // disabled view returns false so touches reach the views beneath.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShowing()) {
                hide();
            } else {
                show();
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This greenrobot EventBus finds subscriber methods by the name onEvent, so renaming the
        // handler below would stop it from receiving events.
        EventBus.getDefault().register(this);
        ReceiverActions.register(getContext(), playerReceiver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ReceiverActions.unregister(getContext(), playerReceiver);
        EventBus.getDefault().unregister(this);
        // The null token removes every pending runnable, so neither fade-out nor refresh runs
        // after detach.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The screen entered or left full screen: the controls are shown again.
     */
    public void onEvent(RestoreMControllerFullScreen event) {
        show();
    }

    /**
     * Without an ExoPlayer the YouTube player is the one playing; VideoHolderFragment toggles it.
     */
    private void doPauseResume() {
        if (player == null || mediaPlayer == null) {
            EventBus.getDefault().post(new PlayPause());
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        // The icon follows mediaPlayer.isPlaying right after the toggle.
        updatePausePlay();
    }

    private void updatePausePlay() {
        boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
        pauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void setProgress() {
        // While dragging, the thumb follows the finger rather than the player; with no player
        // there is nothing to read.
        if (mediaPlayer == null || dragging) {
            return;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        // A duration of zero or less leaves the bar as it was, which also avoids a division by
        // zero.
        if (duration > 0) {
            // The bar runs on a 0–1000 scale; for example, position 30000 ms of 120000 ms gives
            // 1000*30000/120000 = 250. The long multiply keeps positions past about 2147483 ms
            // from overflowing.
            progress.setProgress((int) (1000L * position / duration));
        }
        // formatElapsedTime takes seconds, so 30000 ms becomes 30 and is shown as 00:30.
        currentTime.setText(DateUtils.formatElapsedTime(position / 1000));
        endTime.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            dragging = true;
            // Cancelling the fade-out keeps the controls up during the drag.
            handler.removeCallbacks(fadeOut);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
            if (fromUser && mediaPlayer != null) {
                // This reverses setProgress: value 250 on a 120000 ms video gives 120000*250/1000
                // = 30000 ms. A seek is sent on every change during the drag.
                int position = (int) ((long) mediaPlayer.getDuration() * value / 1000);
                mediaPlayer.seekTo(position);
                currentTime.setText(DateUtils.formatElapsedTime(position / 1000));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            dragging = false;
            // show() restarts the progress loop and the fade-out that the drag had paused.
            show();
        }
    };

    /**
     * Only a signed-in user can like; anyone else is asked to sign in. Both the video body and the
     * holder follow the LikeEvent posted on success.
     */
    private void like() {
        if (LoginState.INSTANCE.login != 1) {
            // With no listener set, a tap from a signed-out user does nothing.
            if (onPerformLoginListener != null) {
                onPerformLoginListener.onPerformLogin();
            }
            return;
        }
        // The target state is captured for the callback; liked itself is not changed here, so a
        // second tap before setLikeState still sends the same request.
        final boolean like = !liked;
        Callback<LikeVideoGSON> callback = new Callback<LikeVideoGSON>() {
            @Override
            public void success(LikeVideoGSON likeVideoGSON, Response response) {
                EventBus.getDefault().post(new LikeEvent(like));
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(getContext(), R.string.error_fail, Toast.LENGTH_SHORT).show();
            }
        };
        // The slug of the current video comes from ExoVideo.
        String slug = ExoVideo.obtain(getContext()).getSlug();
        if (like) {
            ElloTvRestClient.get().likeVideo("", slug, callback);
        } else {
            ElloTvRestClient.get().dislikeVideo(slug, callback);
        }
    }

    /**
     * One entry per track of the video renderer; the choice is kept in prefs exo_resolution, which
     * VideoHolderFragment reads for the next video.
     */
    private void openSettings() {
        if (player == null) {
            return;
        }
        // A new menu is built on each open and kept so closeSettings can dismiss it.
        settings = new PopupMenu(getContext(), settingsButton);
        for (int i = 0; i < player.getTrackCount(0); i++) {
            // The item id and order are the track index, and the title counts from 1: for three
            // tracks the titles are "1","2","3" with ids 0, 1 and 2, all on renderer 0.
            settings.getMenu().add(Menu.NONE, i, i, String.valueOf(i + 1));
        }
        settings.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SharedPreferences prefs = getContext().getSharedPreferences("exo_resolution", Context.MODE_PRIVATE);
                // apply writes in the background; the stored value is the item id, which is the
                // track index.
                prefs.edit().putInt("index", item.getItemId()).apply();
                player.setSelectedTrack(0, item.getItemId());
                return true;
            }
        });
        settings.show();
    }
}
