package tv.ello.bus;

/**
 * Asks the main activity to open an artist's page; fromSearch is passed on to the server.
 */
public class OpenArtistInfo {
    private final String slug;
    private boolean fromSearch;

    public OpenArtistInfo(String slug) {
        this.slug = slug;
    }

    public OpenArtistInfo(String slug, boolean fromSearch) {
        this.slug = slug;
        this.fromSearch = fromSearch;
    }

    public String getSlug() {
        return slug;
    }

    public boolean isFromSearch() {
        return fromSearch;
    }
}
