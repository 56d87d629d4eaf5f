/*
 * Turns a user playlist record into a concierge item, so playlists can be shown wherever concierge
 * items are expected.
 */
package tv.ello.utils.converters;

import tv.ello.GsonModels.ProfilePlaylistsUserGSON;
import tv.ello.GsonModels.browse.ConciergeItem;

public class PlaylistsGsonToConciergeConverter implements Converter<ProfilePlaylistsUserGSON,
        ConciergeItem> {

    @Override
    public ConciergeItem convert(ProfilePlaylistsUserGSON playlistsGSON) {
        // Only the id, title and poster are carried over; every other field of the new item keeps
        // its default.
        ConciergeItem conciergeItem = new ConciergeItem();
        conciergeItem.setId(playlistsGSON.getId());
        conciergeItem.setTitle(playlistsGSON.getTitle());
        conciergeItem.setPoster(playlistsGSON.getPoster());
        return conciergeItem;
    }
}
