package tv.ello.bus;

/**
 * Asks the main activity to load a playlist and play its first video.
 */
public class OpenPlaylist {
    private final int id;

    public OpenPlaylist(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
