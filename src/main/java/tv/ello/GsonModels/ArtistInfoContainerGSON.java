package tv.ello.GsonModels;

/**
 * The artist info response, read with a plain Gson from the raw body.
 */
public class ArtistInfoContainerGSON {

    private boolean status;
    private ArtistInfoDataGSON data;

    public boolean isStatus() {
        return status;
    }

    public ArtistInfoDataGSON getData() {
        return data;
    }
}
