package tv.ello.GsonModels;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that shares a video with a chat friend.
 */
public class SendVideoBodyGSON {

    @SerializedName("user_id")
    private final int userId;
    @SerializedName("video_id")
    private final int videoId;

    public SendVideoBodyGSON(int userId, int videoId) {
        this.userId = userId;
        this.videoId = videoId;
    }
}
