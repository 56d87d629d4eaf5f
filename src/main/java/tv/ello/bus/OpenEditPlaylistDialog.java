package tv.ello.bus;

/**
 * Asks the main activity to open the edit dialog of one of the user's playlists.
 */
public class OpenEditPlaylistDialog {
    private final int playlistId;
    private final String title;
    private final String photo;

    public OpenEditPlaylistDialog(int playlistId, String title, String photo) {
        this.playlistId = playlistId;
        this.title = title;
        this.photo = photo;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }
}
