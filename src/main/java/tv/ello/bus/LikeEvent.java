package tv.ello.bus;

/**
 * Posted when the current video was liked or unliked.
 */
public class LikeEvent {
    private final boolean liked;

    public LikeEvent(boolean liked) {
        this.liked = liked;
    }

    public boolean isLiked() {
        return liked;
    }
}
