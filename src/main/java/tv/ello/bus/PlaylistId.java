package tv.ello.bus;

/**
 * Posted when a playlist has been loaded for the video panel: its id, or -1 on failure, and whether
 * the user follows it.
 */
public class PlaylistId {
    private final int id;
    private final boolean fav;

    public PlaylistId(int id, boolean fav) {
        this.id = id;
        this.fav = fav;
    }
}
