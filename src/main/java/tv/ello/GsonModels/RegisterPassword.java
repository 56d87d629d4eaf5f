package tv.ello.GsonModels;

/**
 * Password part of the sign-up request.
 */
public class RegisterPassword {

    private final String password;

    public RegisterPassword(String password) {
        this.password = password;
    }
}
