package tv.ello.exoplayer;

/**
 * The size of the video the player reported, sent to the activity's Messenger with what=6.
 */
public class AspectRatio {
    private final int width;
    private final int height;
    private final float pixelWidthAspectRatio;

    public AspectRatio(int width, int height, float pixelWidthAspectRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthAspectRatio = pixelWidthAspectRatio;
    }
}
