package tv.ello.data;

/**
 * Playback tries of the current video; set back to 0 whenever a video is opened.
 */
public enum MPFuse {
    INSTANCE;

    public int trial;
}
