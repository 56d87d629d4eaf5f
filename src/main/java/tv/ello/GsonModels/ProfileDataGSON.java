package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The user of a profile, with the people and playlists around them in social.
 */
public class ProfileDataGSON implements Serializable {

    @Expose
    private int id;
    @Expose
    private String nickName;
    @Expose
    private String firstName;
    @Expose
    private String lastName;
    @Expose
    private String avatar;
    /**
     * Whether the logged-in user follows this user.
     */
    @Expose
    private boolean subscribe;
    /**
     * Starts empty, so getSocial returns its empty lists when the key is absent.
     */
    @Expose
    private ProfileSocialGSON social = new ProfileSocialGSON();

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public ProfileSocialGSON getSocial() {
        return social;
    }
}
