package tv.ello.exoplayerextentions;

import android.content.Context;
import android.net.Uri;

/**
 * Renderers for a plain media file (mp4 and the like), read through an extractor. The player
 * decodes nothing, so the context and user agent that a real data source would use are not kept.
 */
public class ExtractorRendererBuilder implements ExoplayerWrapper.RendererBuilder {
    private final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
