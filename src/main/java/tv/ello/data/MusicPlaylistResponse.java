/*
 * Gson wrapper whose "items" array becomes the list of MusicPlaylist entries.
 */
package tv.ello.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MusicPlaylistResponse {

    @SerializedName("items")
    private List<MusicPlaylist> items;

    public List<MusicPlaylist> getItems() {
        return items;
    }
}
