package tv.ello.bus;

/**
 * Posted when the video panel's data is loaded, so its loading overlay can hide.
 */
public class ProceedDraggViews {
}
