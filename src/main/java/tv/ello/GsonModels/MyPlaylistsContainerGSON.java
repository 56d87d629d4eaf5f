/*
 * Maps the response envelope for the user's own playlists: status, message and error, with the
 * playlists themselves under data.
 */
package tv.ello.GsonModels;

/**
 * The user's own playlists.
 */
public class MyPlaylistsContainerGSON {

    private boolean status;
    private String message;
    private String error;
    /**
     * Null when the key is absent.
     */
    private MyPlayListsDataGSON data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public MyPlayListsDataGSON getData() {
        return data;
    }
}
