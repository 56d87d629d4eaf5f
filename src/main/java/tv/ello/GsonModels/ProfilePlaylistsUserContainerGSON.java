/*
 * Maps the recommended playlists response: a status flag and, under data, the playlists.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

/**
 * Recommended playlists.
 */
public class ProfilePlaylistsUserContainerGSON {

    @Expose
    private boolean status;
    /**
     * Null when the key is absent.
     */
    @Expose
    private ProfilePlaylistsUserDataGSON data;

    public boolean isStatus() {
        return status;
    }

    public ProfilePlaylistsUserDataGSON getData() {
        return data;
    }
}
