package tv.ello.data;

/**
 * Whose playlists are shown.
 */
public enum PlaylistType {
    I;

    public PlaylistOwner owner;
}
