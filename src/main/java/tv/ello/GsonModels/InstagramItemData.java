/*
 * Maps one media item of the feed: its type, tags, creation time, caption, images and posting
 * user. Caption, images and user are nested objects that Gson fills from the matching keys.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One media item of an Instagram user feed.
 */
public class InstagramItemData {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("tags")
    private List<String> tags;
    /**
     * Seconds since the epoch, as text.
     */
    @Expose
    @SerializedName("created_time")
    private String createdTime;
    /**
     * Null when the item has no caption, so check it before calling getText.
     */
    @Expose
    @SerializedName("caption")
    private Caption caption;
    @Expose
    @SerializedName("images")
    private InstagramImages images;
    @Expose
    @SerializedName("user")
    private User user;

    public String getType() {
        return type;
    }

    /**
     * Null, not empty, when the key is absent.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Returns the text as sent; to get milliseconds, parse it with Long.parseLong and multiply by
     * 1000.
     */
    public String getCreatedTime() {
        return createdTime;
    }

    public Caption getCaption() {
        return caption;
    }

    public InstagramImages getImages() {
        return images;
    }

    public User getUser() {
        return user;
    }

    /**
     * Only the caption text is read; Gson ignores the other caption keys.
     */
    public static class Caption {

        @Expose
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * Only the poster's full name and profile picture are read.
     */
    public static class User {

        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("profile_picture")
        private String profilePicture;

        public String getFullName() {
            return fullName;
        }

        public String getProfilePicture() {
            return profilePicture;
        }
    }
}
