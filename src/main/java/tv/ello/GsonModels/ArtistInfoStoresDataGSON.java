/*
 * Gson wrapper that reads the JSON array "stores" by field name.
 */
package tv.ello.GsonModels;

import java.util.List;

public class ArtistInfoStoresDataGSON {
    private List<ArtistInfoStores> stores;

    public List<ArtistInfoStores> getMyStores() {
        return stores;
    }

}
