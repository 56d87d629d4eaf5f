package tv.ello.bus;

/**
 * Tells the video panel which playlist is open and whether the user follows it.
 */
public class FavPlaylistInfo {
    private final boolean fav;
    private final int id;

    public FavPlaylistInfo(boolean fav, int id) {
        this.fav = fav;
        this.id = id;
    }

    public boolean isFav() {
        return fav;
    }

    public int getId() {
        return id;
    }
}
