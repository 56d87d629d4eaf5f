package tv.ello.bus;

/**
 * Asks the main activity to minimise the video panel, or to leave fullscreen first.
 */
public class MinimiseVideoHolder {
}
