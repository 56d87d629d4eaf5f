package tv.ello.bus;

/**
 * Asks the main activity to enter or leave fullscreen.
 */
public class GoFullScreen {
    private final boolean toFullScreen;

    public GoFullScreen(boolean toFullScreen) {
        this.toFullScreen = toFullScreen;
    }

    public boolean isToFullScreen() {
        return toFullScreen;
    }
}
