package tv.ello.bus;

/**
 * Asks the related videos list to mark the video at the position as the one playing.
 */
public class UpdateRelatedListPosition {
    private final int position;

    public UpdateRelatedListPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
