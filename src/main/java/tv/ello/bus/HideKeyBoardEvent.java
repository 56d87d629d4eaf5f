package tv.ello.bus;

/**
 * Posted by KeyboardListener when the soft keyboard hides.
 */
public class HideKeyBoardEvent {
}
