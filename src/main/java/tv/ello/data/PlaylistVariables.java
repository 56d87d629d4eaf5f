package tv.ello.data;

/**
 * Whether the video panel plays a playlist rather than single videos.
 */
public enum PlaylistVariables {
    INSTANCE;

    public boolean playlist;
}
