package tv.ello.data;

/**
 * Whether shown playlists are the user's own or someone else's.
 */
public enum PlaylistOwner {
    MY, OTHERS
}
