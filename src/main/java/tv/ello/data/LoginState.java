package tv.ello.data;

/**
 * Whether a user is signed in (login is 1) and the method of the sign-in in progress.
 */
public enum LoginState {
    INSTANCE;

    public int login;
    public LogIn mLogin;
}
