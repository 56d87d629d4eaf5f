package tv.ello.bus;

/**
 * Posted on each scroll step of a page of the artist screen. Only the vertical offset is read.
 */
public class ScrollOffset {
    private final int page;
    private final int y;
    private final boolean vertical;

    public ScrollOffset(int page, int y, boolean vertical) {
        this.page = page;
        this.y = y;
        this.vertical = vertical;
    }

    public int getY() {
        return y;
    }
}
