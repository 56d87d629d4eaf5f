package tv.ello.GsonModels;

/**
 * Answer to the sign-up request. On a false status, errors holds a message per rejected field.
 */
public class RegisterResponseContainer {

    private boolean status;
    /**
     * Starts empty, so getError returns "" when the key is absent.
     */
    private RegisterResponseErrors errors = new RegisterResponseErrors();

    public boolean isStatus() {
        return status;
    }

    /**
     * The field errors one per line, e.g. "email='taken,\n"; "" when there are none.
     */
    public String getError() {
        return errors == null ? "" : errors.toString();
    }
}
