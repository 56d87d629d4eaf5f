package tv.ello.GsonModels;

/**
 * Answer to a social network login; status 1 means signed in.
 */
public class SocialAuthGSON {

    private int status;

    public int getStatus() {
        return status;
    }
}
