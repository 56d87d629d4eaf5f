package tv.ello.bus;

/**
 * Posted when the video could not be loaded for lack of network.
 */
public class VideoNetworkError {
}
