package tv.ello.bus;

/**
 * Asks the main activity to navigate to the drawer section at the position.
 */
public class OpenDrawerFragment {
    private final int position;

    public OpenDrawerFragment(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
