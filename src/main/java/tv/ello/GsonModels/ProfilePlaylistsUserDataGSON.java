/*
 * Holds a list of user playlists that starts empty rather than null and is returned without
 * copying.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ProfilePlaylistsUserDataGSON {
    @Expose
    List<ProfilePlaylistsUserGSON> items = new ArrayList<>();

    public List<ProfilePlaylistsUserGSON> getItems() {
        return items;
    }
}
