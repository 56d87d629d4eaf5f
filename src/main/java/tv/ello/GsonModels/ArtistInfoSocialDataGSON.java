/*
 * Gson wrapper that reads the JSON key "social" by field name.
 */
package tv.ello.GsonModels;

public class ArtistInfoSocialDataGSON {
   private ArtistInfroSocial social;

    public ArtistInfroSocial getMySocial() {
        return social;
    }
}
