package tv.ello.bus;

/**
 * Asks to show the playlist of the current video's artist.
 */
public class ShowArtistPlaylist {
}
