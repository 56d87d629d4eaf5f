package tv.ello.bus;

/**
 * Asks the main activity to open the sign-in screen.
 */
public class StartAuth {
}
