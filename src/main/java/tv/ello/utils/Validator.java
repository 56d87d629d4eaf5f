package tv.ello.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Rules of the sign-up, password recovery and feedback forms. The forms trim the text first.
 */
public class Validator {
    private static final int MIN_PASSWORD_LENGTH = 6;

    private static Validator instance;

    private Validator() {
    }

    public static Validator getInstance() {
        if (instance == null) {
            instance = new Validator();
        }
        return instance;
    }

    /**
     * Login, first and last name must not be empty.
     */
    public boolean isValidNameField(String name) {
        return !TextUtils.isEmpty(name);
    }

    public boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least MIN_PASSWORD_LENGTH characters.
     */
    public boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    /**
     * The confirmation must repeat the password exactly.
     */
    public boolean isPasswordConfirmed(String password, String confirm) {
        return password != null && password.equals(confirm);
    }
}
