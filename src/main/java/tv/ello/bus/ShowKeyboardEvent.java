package tv.ello.bus;

/**
 * Posted by KeyboardListener when the soft keyboard shows.
 */
public class ShowKeyboardEvent {
}
