package tv.ello.bus;

/**
 * Asks the main activity to open a banner's link in a web view. A main banner opens over the main
 * screen; others open in the video panel's place.
 */
public class OpenBannerWebView {
    private final String link;
    private boolean main;

    public OpenBannerWebView(String link) {
        this.link = link;
    }

    public OpenBannerWebView(String link, boolean main) {
        this.link = link;
        this.main = main;
    }

    public String getLink() {
        return link;
    }

    public boolean isMain() {
        return main;
    }
}
