package tv.ello.bus;

/**
 * Posted before the video panel loads new content, so it shows its loading overlay. playlist is
 * true when the content is a playlist.
 */
public class PrepareDraggviews {
    private final boolean playlist;

    public PrepareDraggviews(boolean playlist) {
        this.playlist = playlist;
    }
}
