package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

/**
 * A user or artist that a profile follows; also one recommended artist or user. It has a
 * follower's fields and the names.
 */
public class ProfileFollowingGSON extends ProfileFollowerGSON {

    @Expose
    private String firstname;
    @Expose
    private String lastname;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }
}
