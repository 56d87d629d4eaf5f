/*
 * Maps one playlist with its title, author, poster and preview strings, and its subscriber and
 * video counts; ProfilePlaylistsFollowGSON reuses these fields unchanged.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A playlist made by a user; also one recommended playlist. Serializable, as ProfileSocialGSON is.
 */
public class ProfilePlaylistsUserGSON implements Serializable {

    @Expose
    private int id;
    @Expose
    private String title;
    /**
     * A plain string, not a nested user object.
     */
    @Expose
    private String author;
    @Expose
    private String poster;
    @Expose
    private String preview;
    /**
     * Both counts stay 0 when their keys are absent, since Gson leaves primitives at their
     * defaults.
     */
    @Expose
    private int subscriberCount;
    @Expose
    private int videoCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPoster() {
        return poster;
    }

    public String getPreview() {
        return preview;
    }

    public int getSubscriberCount() {
        return subscriberCount;
    }

    public int getVideoCount() {
        return videoCount;
    }
}
