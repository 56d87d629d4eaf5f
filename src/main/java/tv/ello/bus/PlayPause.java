package tv.ello.bus;

/**
 * Asks the video holder to toggle between playing and paused.
 */
public class PlayPause {
}
