package tv.ello.bus;

/**
 * Carries the text typed into the main activity's search field to the search screen.
 */
public class SearchQueryEvent {
    private final String query;

    public SearchQueryEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
