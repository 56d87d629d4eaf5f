package tv.ello.bus;

/**
 * Posted after the screen entered or left fullscreen, so the player controls follow.
 */
public class RestoreMControllerFullScreen {
    private final boolean fullScreen;

    public RestoreMControllerFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
