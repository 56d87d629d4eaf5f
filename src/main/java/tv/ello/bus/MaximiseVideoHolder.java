package tv.ello.bus;

/**
 * Asks the main activity to expand the video panel.
 */
public class MaximiseVideoHolder {
}
