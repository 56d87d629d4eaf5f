package tv.ello.data;

/**
 * Position of the selected main menu item.
 */
public enum MenuItemSelected {
    INSTANCE;

    public int position;
}
