package tv.ello.bus;

/**
 * Tells the main activity that the main screen is shown again.
 */
public class NavigateToMainFragment {
}
