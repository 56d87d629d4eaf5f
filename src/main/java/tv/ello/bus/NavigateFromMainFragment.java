package tv.ello.bus;

/**
 * Tells the main activity that the main screen is being left.
 */
public class NavigateFromMainFragment {
}
