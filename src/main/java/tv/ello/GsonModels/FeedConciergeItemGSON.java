/*
 * Gson model for a concierge playlist whose JSON keys contain literal dots, such as
 * "playlist2.id", rather than nested paths. Every string defaults to "", and getPlaylist2Picture
 * chooses the first usable image among three fields.
 */
package tv.ello.GsonModels;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedConciergeItemGSON {
    @Expose
    @SerializedName("playlist2.id")
    private String playlist2Id = "";

    @Expose
    @SerializedName("playlist2.title")
    private String playlist2Title = "";

    @Expose
    @SerializedName("playlist2.poster")
    private String playlist2Poster = "";

    @Expose
    @SerializedName("playlist2.image")
    private String playlist2Image = "";

    @Expose
    @SerializedName("playlist2.picture")
    private String playlist2Picture = "";

    public String getPlaylist2Id() {
        return playlist2Id;
    }

    public String getPlaylist2Title() {
        return playlist2Title;
    }

    /**
     * Fallback order is poster, then picture, then image; TextUtils.isEmpty counts null and "" as
     * empty. Example: poster "" and picture "a.jpg" returns "a.jpg". The image is returned even if
     * it is empty.
     */
    public String getPlaylist2Picture() {
        if (!TextUtils.isEmpty(playlist2Poster))
            return playlist2Poster;

        if (!TextUtils.isEmpty(playlist2Picture))
            return playlist2Picture;

        return playlist2Image;
    }
}
