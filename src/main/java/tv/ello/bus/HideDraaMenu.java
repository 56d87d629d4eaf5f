package tv.ello.bus;

/**
 * Posted when the video panel's menu closes.
 */
public class HideDraaMenu {
}
