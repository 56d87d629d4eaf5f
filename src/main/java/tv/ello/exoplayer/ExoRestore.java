package tv.ello.exoplayer;

/**
 * What ExoVideo.resolveAction decides for a play request: start the video, resume it, keep the
 * current one, or report an error.
 */
public enum ExoRestore {
    PLAY, RESUME, NOTHING, ERROR
}
