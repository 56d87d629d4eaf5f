package tv.ello.bus;

/**
 * Asks the main activity to open the dialog that creates an empty playlist.
 */
public class CreateNewPlaylist {
}
