package tv.ello.bus;

/**
 * Posted after the user's library changed, so library screens reload it.
 */
public class ResetUserLibraryPlaylist {
}
