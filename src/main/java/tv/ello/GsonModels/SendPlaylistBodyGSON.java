package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that shares a playlist with a chat friend.
 */
public class SendPlaylistBodyGSON {

    @SerializedName("user_id")
    private final int userId;
    @SerializedName("playlist_id")
    private final int playlistId;

    public SendPlaylistBodyGSON(int userId, int playlistId) {
        this.userId = userId;
        this.playlistId = playlistId;
    }
}
