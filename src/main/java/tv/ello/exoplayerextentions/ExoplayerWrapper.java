package tv.ello.exoplayerextentions;

import android.net.Uri;
import android.view.Surface;
import android.widget.MediaController;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's player: an ExoPlayer for the stream its RendererBuilder names, with the listeners of
 * ExoPlayerService and AdPlayer, and a MediaPlayerControl for the controller.
 */
public class ExoplayerWrapper implements ExoPlayer.Listener {

    /**
     * The renderers of one stream. The player renders nothing, so only the stream's address is
     * asked for.
     */
    public interface RendererBuilder {
        Uri getUri();
    }

    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    /**
     * Video, audio, text and metadata.
     */
    private static final int RENDERER_COUNT = 4;

    private final RendererBuilder rendererBuilder;
    private final ExoPlayer player;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final MediaController.MediaPlayerControl playerControl = new MediaController.MediaPlayerControl() {
        @Override
        public void start() {
            player.setPlayWhenReady(true);
        }

        @Override
        public void pause() {
            player.setPlayWhenReady(false);
        }

        @Override
        public int getDuration() {
            return player.getDuration() == ExoPlayer.UNKNOWN_TIME ? 0 : (int) player.getDuration();
        }

        @Override
        public int getCurrentPosition() {
            return player.getDuration() == ExoPlayer.UNKNOWN_TIME ? 0 : (int) player.getCurrentPosition();
        }

        @Override
        public void seekTo(int timeMillis) {
            player.seekTo(timeMillis);
        }

        @Override
        public boolean isPlaying() {
            return player.getPlayWhenReady();
        }

        /**
         * The player reports nothing buffered ahead.
         */
        @Override
        public int getBufferPercentage() {
            return 0;
        }

        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return 0;
        }
    };

    public ExoplayerWrapper(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT);
        player.addListener(this);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void prepare() {
        player.prepare();
    }

    public void release() {
        player.release();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    /**
     * The stream the player was built for.
     */
    public Uri getUri() {
        return rendererBuilder.getUri();
    }

    public MediaController.MediaPlayerControl getPlayerControl() {
        return playerControl;
    }

    /**
     * The player's renderers draw nothing, so there is no surface to hand over.
     */
    public void setSurface(Surface surface) {
    }

    /**
     * In the background the video renderer would be switched off; the player has none.
     */
    public void setBackgrounded(boolean backgrounded) {
    }

    /**
     * Ducking would lower the audio renderer's volume; the player has none.
     */
    public void setDuck(boolean duck) {
    }

    /**
     * The stream offers no tracks to choose from.
     */
    public int getTrackCount(int rendererIndex) {
        return 0;
    }

    public void setSelectedTrack(int rendererIndex, int trackIndex) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        for (Listener listener : listeners) {
            listener.onStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        for (Listener listener : listeners) {
            listener.onError(error);
        }
    }
}
