/*
 * Gson envelope mapped by field name: a status flag and the playlist payload, null when absent.
 */
package tv.ello.GsonModels;

/**
 * A playlist with its videos.
 */
public class UserPlayListContainerGSON {

    private boolean status;
    private UserPlayListDataGSON data;

    public boolean getStatus() {
        return status;
    }

    public UserPlayListDataGSON getData() {
        return data;
    }
}
