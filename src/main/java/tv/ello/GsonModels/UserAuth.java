package tv.ello.GsonModels;

/**
 * Body of the e-mail login request.
 */
public class UserAuth {

    private final String email;
    private final String password;

    public UserAuth(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
