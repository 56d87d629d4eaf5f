package tv.ello.exoplayerextentions;

import android.content.Context;
import android.net.Uri;

/**
 * Renderers for an HLS stream (an .m3u8 playlist). The player decodes nothing, so the context and
 * user agent that a real data source would use are not kept.
 */
public class HlsRendererBuilder implements ExoplayerWrapper.RendererBuilder {
    private final String url;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.url = url;
    }

    @Override
    public Uri getUri() {
        return Uri.parse(url);
    }
}
