/*
 * Runs media playback in an Android service that is driven by start intents whose action is a
 * PlayerAction name; the static helpers build those intents. onStartCommand dispatches on the
 * action and reads and writes the persisted ExoVideo state through ExoVideo.obtain and save, using
 * ExoVideo.resolveAction to decide whether a PLAY request starts playback. Starting playback
 * acquires wake and Wi-Fi locks, requests audio focus, puts the service in the foreground with
 * notification 777 and builds a fresh ExoplayerWrapper. A bound client registers through Messenger
 * messages, and the service sends back the player (what 2) and the video aspect ratio (what 6).
 * Player callbacks update the saved state, refresh the notification and ask for the next related
 * video when playback ends.
 */
package tv.ello.exoplayer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.facebook.R;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecUtil;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.util.Util;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import timber.log.Timber;

import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.activitytry.ui.fragment.draggablevideo.videoholder.VideoHolderFragment;
import tv.ello.bus.StartYoutubePlayer;
import tv.ello.database.dragview.body.DragViewVideoObjectLoadService;
import tv.ello.exoplayerextentions.ExoplayerWrapper;
import tv.ello.exoplayerextentions.ExtractorRendererBuilder;
import tv.ello.exoplayerextentions.HlsRendererBuilder;

/**
 * The service communicates with the VideoHolderFragment through Messenger messages.
 */
public class ExoPlayerService extends Service
        implements ExoplayerWrapper.Listener {

    /**
     * The constant names double as intent action strings: the static helpers send them with
     * toString and onStartCommand parses them with valueOf, so renaming a constant changes the
     * protocol on both sides.
     */
    public enum PlayerAction {
        PLAY, PAUSE, RELEASE, STUB, CLOSE
    }

    /**
     * Sent by name in the "call_type" extra and passed to ExoVideo.resolveAction along with the
     * current player.
     */
    public enum CallType {
        CLEAN, DEFAULT
    }

    /**
     * Null whenever no player is built. _play always replaces it and _release nulls it, so every
     * other use checks for null first.
     */
    private ExoplayerWrapper player;
    /**
     * Playback state shared by all handlers. PLAY and the audio-focus GAIN branch replace it with
     * the saved copy from ExoVideo.obtain, and save persists it, so state survives a service
     * restart.
     */
    ExoVideo exoVideo = new ExoVideo();
    /**
     * Reset to false at the start of every start command and set true only by RELEASE and
     * onDestroy; _release reads it to decide whether to drop both locks.
     */
    boolean shouldReleaseLocks;

    Context mContext;

    /**
     * Set when _play builds a new wrapper and again after onError; _play calls prepare only while
     * it is true, then clears it.
     */
    private boolean playerNeedsPrepare;
    PowerManager powerManager;
    PowerManager.WakeLock wakeLock;
    WifiManager.WifiLock wifiLock;
    NotificationManager notificationManager;

    /**
     * Matches the audio-becoming-noisy broadcast, for example when headphones are unplugged. The
     * receiver is registered in _play and startPlayback and unregistered in _release.
     */
    private IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private NoisyAudioStreamReceiver myNoisyAudioStreamReceiver;
    private AudioManager audioManager;
    /**
     * Reply Messenger of the bound client, set by message 0 and cleared by message 1; every send
     * is skipped while it is null.
     */
    private Messenger client;
    /**
     * Its binder is what onBind returns. The handler holds the service only weakly, so a queued
     * message does not keep a destroyed service alive.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler(this));
    String youtubeId;

    /**
     * Message codes: 0 stores msg.replyTo as the single client, replacing any earlier one; 1
     * clears it; 7 and 8 tell the player whether the app is in the background. Any other code goes
     * to the base Handler.
     */
    static class IncomingHandler extends Handler {
        private final WeakReference<ExoPlayerService> mService;

        IncomingHandler(ExoPlayerService service) {
            mService = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the service has already been collected, the message is silently dropped.
            final ExoPlayerService service = mService.get();
            if (service != null) {
                switch (msg.what) {
                    case 0: // register client
                        service.client = msg.replyTo;
                        break;
                    case 1: // unregister client
                        service.client = null;
                        break;
                    case 7: // app went to background
                        if (service.player != null) {
                            service.player.setBackgrounded(true);
                        }
                        break;
                    case 8: // app came to foreground
                        if (service.player != null) {
                            service.player.setBackgrounded(false);
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.e("mcheck", "ExoPlayerService onCreate");

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        myNoisyAudioStreamReceiver = new NoisyAudioStreamReceiver();
        mContext = this;

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created here but acquired only on PLAY and in startPlayback. Every acquire and release
        // is guarded by isHeld, so repeated PLAY commands do not stack acquisitions.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "ElloWakeLock");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "LockTag");
    }

    /**
     * True while the service is in the foreground with notification 777. It gates every
     * notification refresh; startPlayback sets it, and _release and CLOSE clear it.
     */
    boolean isForegraound = false;
    Handler playerHandler = new Handler();
    /**
     * Offers the player to the client once a second. The check runs only when the holder fragment
     * is resumed, has no player attached and a client is registered. A READY player is sent as
     * message 2. With no player, or a player in any state other than buffering, message 2 is sent
     * with null. While buffering nothing is sent and the next tick checks again; for example, an
     * IDLE player produces a null message.
     */
    Runnable playerRunnable = new Runnable() {
        @Override
        public void run() {
            if (!VideoHolderFragment.playerAttached && VideoHolderFragment.isVideoHolderResumed && client != null) {
                if (player != null && player.getPlaybackState() == ExoPlayer.STATE_READY) {
                    Message msg = Message.obtain(null, 2, player);
                    try {
                        client.send(msg);
                    } catch (RemoteException e) {
                        Log.e("mcheck", "run:  SEND_PLAYER ", e);
                    }
                } else if (player == null || player.getPlaybackState() != ExoPlayer.STATE_BUFFERING) {
                    Message msg = Message.obtain(null, 2, null);
                    try {
                        client.send(msg);
                    } catch (RemoteException e) {
                        Log.e("mcheck", "run:  SEND_PLAYER ", e);
                    }
                }
            }

            // Always reschedules itself, so the loop stops only through removeCallbacks or
            // removeCallbacksAndMessages on playerHandler.
            playerHandler.postDelayed(playerRunnable, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PlayerAction playerAction;
        try {
            // A null intent or an unknown action throws here, and the command falls back to PLAY;
            // the PLAY branch below handles the null intent.
            playerAction = PlayerAction.valueOf(intent.getAction());
            Log.w("mcheck", "ACTION " + playerAction);
        } catch (Exception ex) {
            Log.w("mcheck", "ACTION EXCEPTION");
            playerAction = PlayerAction.PLAY;
        }
        // Cleared so that only a RELEASE in this same command makes _release drop the locks.
        shouldReleaseLocks = false;
        switch (playerAction) {
            case PLAY:
                if (!wakeLock.isHeld()) wakeLock.acquire();
                if (!wifiLock.isHeld()) wifiLock.acquire();
                //if player is started we must be sure the player not try to show the youtube
                youtubeId = null;

                // Hides any earlier error before a new attempt; SHOW_ERROR below or in
                // startPlayback and onError shows it again.
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent("player.HIDE_ERROR"));

                // Reloads the persisted state, so the decisions below compare against what was
                // last saved rather than the in-memory copy.
                exoVideo = ExoVideo.obtain(getApplicationContext());

                // Reached with a null intent through the fallback above, or with an intent that
                // has no extras. Playback restarts only if the saved state says it was playing;
                // otherwise the locks just acquired are released.
                if (intent == null || intent.getExtras() == null) {
                    if (exoVideo.isPlaying) {
                        startPlayback();
                    } else {
                        releaseLocks();
                    }
                } else {

                    Bundle b = intent.getExtras();

                    // The play overload without a video sends no "exo_video", so an empty ExoVideo
                    // is passed to resolveAction instead.
                    ExoVideo newVideo = b.getParcelable("exo_video");
                    if (newVideo == null) newVideo = new ExoVideo();
                    // Missing extras default to call type DEFAULT and caller SYSTEM; an
                    // unrecognised name makes valueOf throw.
                    CallType callType = CallType.valueOf(b.getString("call_type",
                            CallType.DEFAULT.toString()));
                    newVideo.callBy = CallBy.valueOf(b.getString("called_by",
                            CallBy.SYSTEM.toString()));

                    // RESUME and PLAY both go through startPlayback, which tears down any current
                    // player first. ERROR broadcasts the error and releases the locks. A result
                    // not listed in the switch takes no action.
                    ExoRestore restore = exoVideo.resolveAction(newVideo, player, callType);
                    Log.e("mcheck", "onStartCommand: call type  " + callType);
                    Log.e("mcheck", "onStartCommand:  " + restore.name());
                    Timber.e("onStartCommand: %s", restore.name());
                    switch (restore) {
                        case RESUME:
                            startPlayback();
                            break;
                        case PLAY:
                            startPlayback();
                            break;
                        case ERROR:
                            LocalBroadcastManager.getInstance(getApplicationContext())
                                    .sendBroadcast(new Intent("player.SHOW_ERROR"));
                            releaseLocks();
                            break;
                    }
                }

                break;
            case PAUSE:
                // Cancels the client poll and any pending YouTube start, because null removes
                // every callback on this handler.
                playerHandler.removeCallbacksAndMessages(null);

                //before pause we must save data from player
                if (player != null) {
                    // Saves the position so that a later _play can seek back to it.
                    exoVideo.elapsedTime = player.getCurrentPosition();
                }
                // The pause helper always adds "called_by", so extras are present for intents it
                // builds.
                Bundle b = intent.getExtras();
                exoVideo.callBy = CallBy.valueOf(b.getString("called_by",
                        CallBy.USER.toString()));


                _pause();

                break;
            case RELEASE:
                // Makes the _release call below also drop the wake and Wi-Fi locks.
                shouldReleaseLocks = true;
                exoVideo.callBy = CallBy.USER;

                playerHandler.removeCallbacksAndMessages(null);
                // Marked as not playing before the save, so a later PLAY with no extras will not
                // restart playback.
                exoVideo.isPlaying = false;

                //before release we must save data from player
                if (player != null) {
                    exoVideo.elapsedTime = player.getCurrentPosition();
                }
                exoVideo.save(getApplicationContext());

                Bundle extras = intent.getExtras();
                exoVideo.callBy = CallBy.valueOf(extras.getString("called_by",
                        CallBy.USER.toString()));
                // Passing false skips the notification refresh inside _release.
                _release(false);

                // Only startYoutubeVideo sends RELEASE with this extra. About 2000 ms after the
                // release, youtubeRunnable posts StartYoutubePlayer on the EventBus.
                youtubeId = extras.getString("youtube_id");
                if (!TextUtils.isEmpty(youtubeId)) {
                    playerHandler.postDelayed(youtubeRunnable, 2000);
                }
                break;
            case CLOSE:
                // Full teardown: releases the player, removes the foreground notification, and
                // releases the locks and audio focus directly, whatever the value of
                // shouldReleaseLocks.
                exoVideo.callBy = CallBy.USER;
                _release(false);
                stopForeground(true);
                isForegraound = false;
                if ((wakeLock != null) && (wakeLock.isHeld())) wakeLock.release();
                if (audioManager != null)

                    audioManager.abandonAudioFocus(audioFocusListener);
                if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
                break;
            case STUB:
                break;
        }

        if (exoVideo != null) {
            Log.e("mcheck", "exoVideo " + exoVideo.toString());
        } else {
            Log.e("mcheck", "exoVideo == null");
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the same action runs again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Reads youtubeId when it runs, not when it is scheduled.
     */
    Runnable youtubeRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new StartYoutubePlayer(youtubeId));
        }
    };

    /**
     * Order matters here. The old player is released first, the locks are reacquired, then a
     * non-empty source is required. With audio focus granted, the service goes to the foreground
     * and _play builds the player. If focus is denied, the locks are released and only the noisy
     * receiver is left registered. An empty source broadcasts the error and shows a toast instead.
     */
    private void startPlayback() {
        _release(false);
        if (!wakeLock.isHeld()) wakeLock.acquire();
        if (!wifiLock.isHeld()) wifiLock.acquire();

        if (!TextUtils.isEmpty(exoVideo.source)) {
            exoVideo.isPlaying = true;
            // Persists isPlaying as true before audio focus is requested, so the saved state says
            // playing even if focus is denied.
            exoVideo.save(getApplicationContext());
            int audioFocus = audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);

            Log.e("mcheck", "audioFocus " + audioFocus);
            if (audioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                isForegraound = true;
                // Every later notify call uses the same id 777, so refreshes replace this
                // foreground notification instead of adding new ones.
                startForeground(777, createNotification());
                Log.e("mstartforeground", exoVideo.getSlug());
                Log.i("mcheck", "_play from start playback");
                _play();
            } else {
                Log.e("mcheck", "cannot obtain audio focus");
                releaseLocks();
                // unregisterReceiver throws if the receiver is not registered. The exception is
                // caught so that the registerReceiver call below always runs, and the receiver
                // ends up registered only once.
                try {
                    unregisterReceiver(myNoisyAudioStreamReceiver);
                } catch (Exception ex) {
                    Log.e("mcheck", "Cannot unregister receiver " + ex.getMessage());
                }
                registerReceiver(myNoisyAudioStreamReceiver, intentFilter);
            }
        } else {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(new Intent("player.SHOW_ERROR"));
            Toast.makeText(getApplicationContext(), R.string.err_object_not_valid, Toast.LENGTH_SHORT).show();
            Log.e("mcheck", "object invalid");
            releaseLocks();
        }
    }

    /**
     * GAIN restores the volume, reloads the saved state and restarts playback if the state was
     * saved as playing or was stopped by the system. LOSS and transient LOSS mark a playing video
     * as stopped by the system, then release the player. Transient loss with ducking only lowers
     * the volume.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.w("mcheck", "audioFocusChange GAIN");
                    if (player != null) _restoreSoundLevel();
                    if (exoVideo == null) exoVideo = new ExoVideo();
                    exoVideo = ExoVideo.obtain(getApplicationContext());
                    if (!exoVideo.isPlaying) {
                        // Resumes only after a system-initiated stop, so a pause the user made
                        // (callBy USER) stays paused when focus returns.
                        if (exoVideo.callBy == CallBy.SYSTEM) {
                            _play();
                        }
                    } else {
                        _play();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.w("mcheck", "audioFocusChange LOSS");
                    // Marking the caller as SYSTEM is what lets the GAIN branch restart playback
                    // later.
                    if (exoVideo.isPlaying)
                        exoVideo.callBy = CallBy.SYSTEM;
                    // The no-argument _release allows a notification refresh. It keeps the locks
                    // unless shouldReleaseLocks was set by the current command.
                    _release();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.w("mcheck", "audioFocusChange TRANS");
                    if (exoVideo.isPlaying)
                        exoVideo.callBy = CallBy.SYSTEM;
                    _release();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.w("mcheck", "audioFocusChange DUC");
                    _duckSoundLevel();
                    break;
                default:
                    Log.w("mcheck", "audioFocusChange " + focusChange);
            }
        }
    };

    /**
     * Chooses layouts with a Next button when the "related" preferences report more than one
     * video; for example, size 1 or a missing size (default 0) gives the single layouts without
     * Next. Tapping the notification opens NavigationDrawerActivity.
     */
    private Notification createNotification() {
        Log.w("mstartforeground", "create notification");
        RemoteViews expandedView, collapsedView;

        SharedPreferences mySharedPreferences = getSharedPreferences("related", 0);
        int cntVideos = mySharedPreferences.getInt("size", 0);
        if (cntVideos > 1) {
            collapsedView = buildCollapsed();
            expandedView = buildExpanded();
        } else {
            collapsedView = buildCollapsedSingle();
            expandedView = buildExpandedSingle();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Intent intent = new Intent(this, NavigationDrawerActivity.class);
        // With a fixed request code and FLAG_UPDATE_CURRENT, each rebuild reuses the same
        // PendingIntent instead of creating another one.
        final int code = 1000;
        PendingIntent clickIntent = PendingIntent.getActivity(this,
                code,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        builder.setContentIntent(clickIntent);

        builder.setContent(collapsedView);
        builder.setOngoing(true); //keeps the notification from being swiped away
        // Gives "title - artist", or only the title when the artist is empty.
        String ticker = exoVideo.title;
        if (!TextUtils.isEmpty(exoVideo.artist))
            ticker += " - " + exoVideo.artist;
        builder.setTicker(ticker);
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setAutoCancel(false);

        /* Collapsed and expanded layouts are set directly on the built notification */
        Notification notification;
        notification = builder.build();
        // Assigned on the built Notification, so these views override the builder content;
        // bigContentView is the layout shown when the notification is expanded.
        notification.contentView = collapsedView;
        notification.bigContentView = expandedView;

        return notification;
    }

    /**
     * Collapsed layout for a list of related videos. It shows the title and artist, a pause icon
     * while exoVideo.isPlaying (play otherwise), and buttons that broadcast myaction.RELEASE,
     * myaction.TOGGLE_PLAYBACK and myaction.NEXT.
     */
    private RemoteViews buildCollapsed() {
        RemoteViews rv;
        rv = new RemoteViews(getPackageName(), R.layout.card_player_widget);

        rv.setTextViewText(R.id.title, exoVideo.title);
        rv.setTextViewText(R.id.artist, exoVideo.artist);
        if (exoVideo.isPlaying)
            rv.setImageViewResource(R.id.play_pause, R.drawable.ic_pause_white_24dp);
        else
            rv.setImageViewResource(R.id.play_pause, R.drawable.ic_play_arrow_white_24dp);

        /**
         * Create intent for own broadcastReceiver
         */
        Intent cIntent = new Intent("myaction.RELEASE");
        // Each action has its own request code (9991, 9993, 9994), which keeps the three
        // PendingIntents distinct. All four builders use the same codes, so each action shares one
        // PendingIntent across layouts.
        PendingIntent cancelBroadCast = PendingIntent.getBroadcast(this, 9991, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent pIntent = new Intent("myaction.TOGGLE_PLAYBACK");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 9993, pIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent nIntent = new Intent("myaction.NEXT");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 9994, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(R.id.cancel_notification, cancelBroadCast);
        rv.setOnClickPendingIntent(R.id.next, nextPendingIntent);
        rv.setOnClickPendingIntent(R.id.play_pause, playPendingIntent);

        return rv;
    }

    /**
     * Same as buildCollapsed but with no Next button, used when there is at most one related
     * video.
     */
    private RemoteViews buildCollapsedSingle() {
        RemoteViews rv;
        rv = new RemoteViews(getPackageName(), R.layout.card_player_widget_single);

        rv.setTextViewText(R.id.title, exoVideo.title);
        rv.setTextViewText(R.id.artist, exoVideo.artist);
        if (exoVideo.isPlaying)
            rv.setImageViewResource(R.id.play_pause, R.drawable.ic_pause_white_24dp);
        else
            rv.setImageViewResource(R.id.play_pause, R.drawable.ic_play_arrow_white_24dp);

        /**
         * Create intent for own broadcastReceiver
         */
        Intent cIntent = new Intent("myaction.RELEASE");
        PendingIntent cancelBroadCast = PendingIntent.getBroadcast(this, 9991, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent pIntent = new Intent("myaction.TOGGLE_PLAYBACK");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 9993, pIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(R.id.cancel_notification, cancelBroadCast);
        rv.setOnClickPendingIntent(R.id.play_pause, playPendingIntent);

        return rv;
    }

    /**
     * Expanded counterpart of buildCollapsed, with the same three broadcast actions.
     */
    private RemoteViews buildExpanded() {
        RemoteViews rv;
        rv = new RemoteViews(getPackageName(), R.layout.card_player_widget_expanded);

        rv.setTextViewText(R.id.title, exoVideo.title);
        rv.setTextViewText(R.id.artist, exoVideo.artist);
        if (exoVideo.isPlaying)
            rv.setImageViewResource(R.id.play_pause, R.drawable.ic_pause_white_24dp);
        else
            rv.setImageViewResource(R.id.play_pause, R.drawable.ic_play_arrow_white_24dp);

        /**
         * Create intent for own broadcastReceiver
         */
        Intent cIntent = new Intent("myaction.RELEASE");
        PendingIntent cancelBroadCast = PendingIntent.getBroadcast(this, 9991, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent pIntent = new Intent("myaction.TOGGLE_PLAYBACK");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 9993, pIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent nIntent = new Intent("myaction.NEXT");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 9994, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(R.id.cancel_notification, cancelBroadCast);
        rv.setOnClickPendingIntent(R.id.next, nextPendingIntent);
        rv.setOnClickPendingIntent(R.id.play_pause, playPendingIntent);

        return rv;
    }

    /**
     * Expanded counterpart of buildCollapsedSingle, with only the cancel and play/pause actions.
     */
    private RemoteViews buildExpandedSingle() {
        RemoteViews rv;
        rv = new RemoteViews(getPackageName(), R.layout.card_player_widget_expanded_single);

        rv.setTextViewText(R.id.title, exoVideo.title);
        rv.setTextViewText(R.id.artist, exoVideo.artist);
        if (exoVideo.isPlaying)
            rv.setImageViewResource(R.id.play_pause, R.drawable.ic_pause_white_24dp);
        else
            rv.setImageViewResource(R.id.play_pause, R.drawable.ic_play_arrow_white_24dp);

        /**
         * Create intent for own broadcastReceiver
         */
        Intent cIntent = new Intent("myaction.RELEASE");
        PendingIntent cancelBroadCast = PendingIntent.getBroadcast(this, 9991, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent pIntent = new Intent("myaction.TOGGLE_PLAYBACK");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 9993, pIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(R.id.cancel_notification, cancelBroadCast);
        rv.setOnClickPendingIntent(R.id.play_pause, playPendingIntent);

        return rv;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("mcheck", "onBind: ");
        return mMessenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind when clients bind again; onRebind is not
        // overridden here.
        return true;
    }

    /**
     * Sends PLAY without a video, so onStartCommand resolves the request against an empty
     * ExoVideo.
     */
    public static void play(Context context, CallType callType, CallBy callBy){
        Log.i("mcheck", "play: default");
        Intent exoIntent = new Intent(context, ExoPlayerService.class);
        exoIntent.setAction(PlayerAction.PLAY.toString());
        exoIntent.putExtra("call_type", callType.toString());
        exoIntent.putExtra("called_by", callBy.toString());
        context.startService(exoIntent);
    }

    /**
     * Carries the video as the "exo_video" Parcelable extra for resolveAction.
     */
    public static void play(Context context, ExoVideo exoVideo,
                            CallType callType, CallBy callBy) {
        Log.i("mcheck", "play: new");
        Intent exoIntent = new Intent(context, ExoPlayerService.class);
        exoIntent.setAction(PlayerAction.PLAY.toString());
        exoIntent.putExtra("call_type", callType.toString());
        exoIntent.putExtra("called_by", callBy.toString());
        exoIntent.putExtra("exo_video", exoVideo);
        context.startService(exoIntent);
    }

    /**
     * STUB does nothing in onStartCommand, but starting the service keeps it alive after
     * unbinding. Bind flags 0 mean the bind itself would not create the service.
     */
    public static void connect(Context context, ServiceConnection connection) {
        Log.i("mcheck", "connect: ");
        Intent exoIntent = new Intent(context, ExoPlayerService.class);
        exoIntent.setAction(PlayerAction.STUB.toString());
        context.startService(exoIntent);
        context.bindService(exoIntent, connection, 0);
    }

    public static void pause(Context context, CallBy callBy) {
        Log.i("mcheck", "pause: ");
        Intent exoIntent = new Intent(context, ExoPlayerService.class);
        exoIntent.setAction(PlayerAction.PAUSE.toString());
        exoIntent.putExtra("called_by", callBy.toString());
        context.startService(exoIntent);
    }

    public static void release(Context context, CallBy callBy) {
        Log.i("mcheck", "release: ");
        Intent exoIntent = new Intent(context, ExoPlayerService.class);
        exoIntent.setAction(PlayerAction.RELEASE.toString());
        exoIntent.putExtra("called_by", callBy.toString());
        context.startService(exoIntent);
    }

    /**
     * Reuses the RELEASE action; the added "youtube_id" makes onStartCommand schedule the YouTube
     * start after the release.
     */
    public static void startYoutubeVideo(Context context, CallBy callBy, String youtubeId) {
        Log.i("mcheck", "release: ");
        Intent exoIntent = new Intent(context, ExoPlayerService.class);
        exoIntent.setAction(PlayerAction.RELEASE.toString());
        exoIntent.putExtra("called_by", callBy.toString());
        exoIntent.putExtra("youtube_id", youtubeId);
        context.startService(exoIntent);
    }

    public static void close(Context context) {
        Log.e("mcheck", "close: ");
        Intent exoIntent = new Intent(context, ExoPlayerService.class);
        exoIntent.setAction(PlayerAction.CLOSE.toString());
        context.startService(exoIntent);
    }


    /**
     * Always builds a fresh wrapper. It releases any existing one, seeks only when the saved
     * position is past 2000 ms (1500 starts from zero, 45000 resumes at 45 s), then prepares.
     * Playback starts at once only while NavigationDrawerActivity.isResumed is false. Finally it
     * registers the noisy receiver and starts the client poll.
     */
    private void _play() {
        Log.i("mcheck", "_play: ");
        if (player != null) {
            player.release();
            player = null;
        }
        if (player == null) {
            // getRendererBuilder throws IllegalStateException for a videoType other than 2 or 3,
            // and the exception propagates out of _play.
            player = new ExoplayerWrapper(getRendererBuilder(this, exoVideo));
            player.addListener(this);
            if (exoVideo.elapsedTime > 2000)player.seekTo(exoVideo.elapsedTime);
            playerNeedsPrepare = true;
        }
        if (playerNeedsPrepare) {
            player.prepare();
            playerNeedsPrepare = false;
        }
        player.setPlayWhenReady(!NavigationDrawerActivity.isResumed);
        // Registered without unregistering first; _release is where it is unregistered again.
        registerReceiver(myNoisyAudioStreamReceiver, intentFilter);
        playerHandler.post(playerRunnable);

    }

    /**
     * Keeps the player and its position but stops the poll, persists isPlaying false and redraws
     * the notification so it shows the play icon.
     */
    private void _pause() {
        Log.i("mcheck", "_pause: ");
        playerHandler.removeCallbacks(playerRunnable);
        exoVideo.isPlaying = false;
        exoVideo.save(getApplicationContext());
        if (isForegraound) notificationManager.notify(777, createNotification());
        if (player != null) player.setPlayWhenReady(false);
    }

    private void _release() {
        Log.i("mcheck", "_release: ");
        _release(true);
    }

    /**
     * Stops the client poll, clears the foreground flag and the fragment's playerAttached flag,
     * and releases any player. The state is saved only when no player existed. The locks are
     * released only if shouldReleaseLocks is set.
     */
    private void _release(boolean withNotification) {
        Log.i("mcheck", "_release: ");
        playerHandler.removeCallbacks(playerRunnable);

        isForegraound = false;
        // Static flag read by playerRunnable; clearing it lets a later poll offer a new player to
        // the fragment.
        VideoHolderFragment.playerAttached = false;
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        } else {
            exoVideo.isPlaying = false;
            exoVideo.save(getApplicationContext());
            if (withNotification) {
                if (isForegraound) {
                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.notify(777, createNotification());
                }
            }
        }

        if (shouldReleaseLocks) {
            releaseLocks();
        }
        // The receiver may not be registered, for example after a pause or a denied focus request,
        // so the exception is ignored.
        try {
            unregisterReceiver(myNoisyAudioStreamReceiver);
        } catch (Exception ex) {
        }
    }

    /**
     * Guarded by isHeld, so it can be called again after the locks are already released.
     */
    private void releaseLocks() {
        if (wakeLock.isHeld()) wakeLock.release();
        if (wifiLock.isHeld()) wifiLock.release();
    }

    private void _duckSoundLevel() {
        if (player != null)
            player.setDuck(true);
    }

    private void _restoreSoundLevel() {
        if (player != null)
            player.setDuck(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("mcheck", "ExoPlayerService onDestroy");
        // Forces _release to drop the locks as well when the service is destroyed.
        shouldReleaseLocks = true;
        _release();
    }

    /**
     * playing is true in READY with playWhenReady, and also in BUFFERING. State is persisted only
     * on a READY change; for example, with the saved state playing and READY with playWhenReady
     * false, isPlaying becomes false and the notification switches to the play icon. When playback
     * ENDS with playWhenReady, the next related video is requested if size is above 1 and index is
     * below size.
     */
    @Override
    public void onStateChanged(boolean playWhenReady, int sourceState) {
        boolean wasPlaying = exoVideo.isPlaying;
        boolean playing = (sourceState == ExoPlayer.STATE_READY && player != null && player.getPlayWhenReady())
                || sourceState == ExoPlayer.STATE_BUFFERING;

        if (sourceState == ExoPlayer.STATE_READY && wasPlaying != playing) {
            exoVideo.isPlaying = playing;
            exoVideo.elapsedTime = (int) player.getCurrentPosition();
            exoVideo.save(getApplicationContext());
            if (isForegraound) notificationManager.notify(777, createNotification());
        }
        if (playWhenReady && sourceState == ExoPlayer.STATE_ENDED) {
            SharedPreferences mySharedPreferences = getApplicationContext().getSharedPreferences("related", 0);
            // The default of -1 means a missing index still passes the index < size check.
            int index = mySharedPreferences.getInt("index", -1);
            int cntVideos = mySharedPreferences.getInt("size", 0);
            if (cntVideos > 1 && index < cntVideos) {
                Intent nIntent = new Intent(getApplicationContext(), DragViewVideoObjectLoadService.class);
                nIntent.setAction("dragViewAuthorVideosLoadService.ACTION_NEXT");
                startService(nIntent);
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Stops the client poll and maps three kinds of failure to a toast message: DRM, decoder
     * initialisation, and a message containing "Unable to connect to". Other errors get no toast.
     * Every error broadcasts SHOW_ERROR and marks the player as needing prepare.
     */
    @Override
    public void onError(Exception e) {
        Timber.e("onError: EXOPLAYERSERVICE ONERROR");
        if (e.getCause() != null) {
            e.getCause().printStackTrace();
        } else {
            e.printStackTrace();
        }

        playerHandler.removeCallbacks(playerRunnable);
        String errorString = null;
        if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsuportedDrm = (UnsupportedDrmException) e;

            // Below API 18 DRM is reported as not supported; otherwise an unsupported scheme gives
            // drm_error_cant_read and any other reason drm_error_cant_restore.
            errorString = getString(Util.SDK_INT < 18 ? R.string.drm_error_not_supported
                    : unsuportedDrm.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                    ? R.string.drm_error_cant_read
                    : R.string.drm_error_cant_restore);

        } else if (e instanceof ExoPlaybackException
                && e.getCause() instanceof MediaCodecTrackRenderer.DecoderInitializationException) {
            // Special case for decoder initialization failures.
            MediaCodecTrackRenderer.DecoderInitializationException decoderInitializationException =
                    (MediaCodecTrackRenderer.DecoderInitializationException) e.getCause();

            // A null decoderName means no decoder was found. A failed decoder query, a missing
            // secure decoder, or no decoder for the mime type each get their own message. A named
            // decoder means instantiation failed.
            if (decoderInitializationException.decoderName == null) {
                if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                    errorString = getString(R.string.error_querying_decoders);
                } else if (decoderInitializationException.secureDecoderRequired) {
                    errorString = getString(R.string.error_no_secure_decoder,
                            decoderInitializationException.mimeType);
                } else {
                    errorString = getString(R.string.error_no_decoder,
                            decoderInitializationException.mimeType);
                }
            } else {
                errorString = getString(R.string.error_instantiating_decoder,
                        decoderInitializationException.decoderName);
            }

        } else if (e.getMessage() != null && e.getMessage().contains("Unable to connect to")) {
            errorString = getString(R.string.connect_error);
        }

        if (errorString != null) {
            Log.e("mcheck", "player error: " + errorString);
            Toast.makeText(mContext, errorString, Toast.LENGTH_LONG).show();
        }
        LocalBroadcastManager.getInstance(getApplicationContext())
                .sendBroadcast(new Intent("player.SHOW_ERROR"));
        playerNeedsPrepare = true;
    }

    /**
     * Forwards the size as message 6 carrying an AspectRatio; nothing is sent while no client is
     * registered.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthAspectRatio) {
        if (client == null) return;
        Message replyMsg = Message.obtain(null, 6,
                new AspectRatio(width, height, pixelWidthAspectRatio));
        try {
            client.send(replyMsg);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
    }

    /* exoplayer */
    ExoplayerWrapper.RendererBuilder getRendererBuilder(Context context, ExoVideo item) {
        // videoType 2 builds an HLS renderer from the source string, and 3 builds an extractor
        // renderer from the parsed Uri. Any other type throws.
        String userAgent = Util.getUserAgent(context, "ExoPlayerEllo");
        ExoplayerWrapper.RendererBuilder rendererBuilder;
        switch (item.videoType) {
            case 2: // HLS
                rendererBuilder = new HlsRendererBuilder(context, userAgent, item.source);
                break;
            case 3: // other formats, played through the extractor
                rendererBuilder = new ExtractorRendererBuilder(context, userAgent, Uri.parse(item.source));
                break;
            default:
                throw new IllegalStateException("Unsupported renderer type: " + item.videoType);
        }

        return rendererBuilder;
    }

    /**
     * Pauses without releasing on the noisy broadcast, so the player and its position are kept for
     * a later resume.
     */
    private class NoisyAudioStreamReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                _pause();
            }
        }
    }

}
