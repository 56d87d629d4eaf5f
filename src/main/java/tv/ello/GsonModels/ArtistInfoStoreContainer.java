package tv.ello.GsonModels;

/**
 * Reads only the "stores" part of the artist info response.
 */
public class ArtistInfoStoreContainer {

    private ArtistInfoStoresDataGSON data;

    public ArtistInfoStoresDataGSON getData() {
        return data;
    }
}
