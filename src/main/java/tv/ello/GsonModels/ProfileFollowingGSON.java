package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A user or artist that a profile follows; also one recommended artist or user. Serializable, as
 * ProfileSocialGSON is.
 */
public class ProfileFollowingGSON implements Serializable {

    @Expose
    private int id;
    @Expose
    private String type;
    @Expose
    private String slug;
    @Expose
    private String name;
    @Expose
    private String nickName;
    @Expose
    private String firstname;
    @Expose
    private String lastname;
    @Expose
    private String avatar;
    @Expose
    private String picture;
    @Expose
    private boolean subscribe;
    @Expose
    private int followersCount;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPicture() {
        return picture;
    }

    public boolean getSubscribe() {
        return subscribe;
    }

    public int getFollowersCount() {
        return followersCount;
    }
}
