package tv.ello.GsonModels;

/**
 * Reads only the "social" part of the artist info response.
 */
public class ArtistInfoSocialContainer {

    private ArtistInfoSocialDataGSON data;

    public ArtistInfoSocialDataGSON getData() {
        return data;
    }
}
