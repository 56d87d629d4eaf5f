package tv.ello.bus;

/**
 * Posted when the artist page closes, with whether the user now follows the artist.
 */
public class UpdateArtistFollowings {
    private final String slug;
    private final boolean subscribe;

    public UpdateArtistFollowings(String slug, boolean subscribe) {
        this.slug = slug;
        this.subscribe = subscribe;
    }
}
