/*
 * Builds a placeholder artist record from a feed item. Only the slug comes from the feed.
 */
package tv.ello.utils.converters;

import tv.ello.GsonModels.ArtistInfoDataGSON;
import tv.ello.GsonModels.FeedGSON;

public class FeedGsonToArtistGsonConverter implements Converter<FeedGSON, ArtistInfoDataGSON> {

    @Override
    public ArtistInfoDataGSON convert(final FeedGSON from) {
        ArtistInfoDataGSON artistInfoDataGSON = new ArtistInfoDataGSON();
        // The subscription flag, favorite count and id are fixed defaults (false, 0, 0), not
        // values read from the feed.
        artistInfoDataGSON.setSubscribe(false);
        artistInfoDataGSON.setFavoriteCount(0);
        artistInfoDataGSON.setId(0);
        artistInfoDataGSON.setSlug(from.getArtist1Slug());

        return artistInfoDataGSON;
    }
}
