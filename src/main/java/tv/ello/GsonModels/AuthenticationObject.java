package tv.ello.GsonModels;

/**
 * Answer to the e-mail login. On a false status, errors carries the text to show.
 */
public class AuthenticationObject {

    private boolean status;
    private Errors errors;

    public boolean isStatus() {
        return status;
    }

    public Errors getErrors() {
        return errors;
    }

    public static class Errors {

        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
