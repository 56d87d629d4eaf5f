/*
 * Holds recommended playlists converted to ConciergeItem, plus a weak reference to the
 * ExtendedBrowseAdapter showing them, which returns null until set or once collected.
 */
package tv.ello.activitytry.ui.fragment.feed.recommendations;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tv.ello.GsonModels.ProfilePlaylistsUserGSON;
import tv.ello.GsonModels.browse.ConciergeItem;
import tv.ello.activitytry.ui.fragment.browse.ExtendedBrowseAdapter;
import tv.ello.utils.converters.Converter;
import tv.ello.utils.converters.ConvertersPool;
import tv.ello.utils.converters.PlaylistsGsonToConciergeConverter;

public class RecommendedPlaylistModel {
    private List<ConciergeItem> playlists = new ArrayList<>();
    private WeakReference<ExtendedBrowseAdapter> adapter = new WeakReference<>(null);

    public List<ConciergeItem> getPlaylists() {
        return playlists;
    }

    /**
     * Refills the same list object rather than replacing it, so a list taken from getPlaylists
     * sees the new items; each playlist goes through the pooled converter in input order.
     */
    public void setGSONPlaylists(List<ProfilePlaylistsUserGSON> playlists) {
        final Converter<ProfilePlaylistsUserGSON, ConciergeItem> converter =
                ConvertersPool.getInstance().getConverter(PlaylistsGsonToConciergeConverter.class);
        // Clearing comes first, so a null argument throws in the loop after the old items are
        // already gone.
        this.playlists.clear();
        for (ProfilePlaylistsUserGSON playlist : playlists) {
            this.playlists.add(converter.convert(playlist));
        }
    }

    public ExtendedBrowseAdapter getAdapter() {
        return adapter.get();
    }

    public void setAdapter(ExtendedBrowseAdapter adapter) {
        this.adapter = new WeakReference<>(adapter);
    }
}
