package tv.ello.bus;

/**
 * Posted when a playlist has no video to play, so the player shows its shutter.
 */
public class ShowShutter {
}
