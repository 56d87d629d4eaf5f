/*
 * Wires BaseContentProvider to the artist Instagram feed table; the string given to super, not the
 * uri path, decides which table every call touches.
 */
package tv.ello.database.artistpage;

import android.net.Uri;

import tv.ello.database.BaseContentProvider;

/**
 * Fronts artist_instagram_feed_table (ArtistInstagramFeedTable).
 */
public class ArtistInstagramFeedContentProvider extends BaseContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://tv.ello.database.artistpage.ArtistInstagramFeedContentProvider/artist_instagram_feed_table");

    public ArtistInstagramFeedContentProvider() {
        super("artist_instagram_feed_table");
    }
}
