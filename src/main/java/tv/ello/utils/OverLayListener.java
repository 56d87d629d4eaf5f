/*
 * Callbacks that MyMediaController invokes just before its own show and hide.
 */
package tv.ello.utils;

public interface OverLayListener {
    void show();
    void hide();
}
