package tv.ello.bus;

/**
 * Asks the main activity to open a video in the video panel. An inner video is played from the list
 * already loaded (a playlist or the related videos); fromSearch is passed on to the server.
 */
public class OpenVideo {
    private final String slug;
    private boolean inner;
    private boolean fromSearch;

    public OpenVideo(String slug) {
        this.slug = slug;
    }

    public OpenVideo(String slug, boolean inner) {
        this.slug = slug;
        this.inner = inner;
    }

    public OpenVideo(String slug, boolean inner, boolean fromSearch) {
        this.slug = slug;
        this.inner = inner;
        this.fromSearch = fromSearch;
    }

    public String getSlug() {
        return slug;
    }

    public boolean isInner() {
        return inner;
    }

    public boolean isFromSearch() {
        return fromSearch;
    }
}
