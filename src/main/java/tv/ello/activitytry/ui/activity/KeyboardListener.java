/*
 * Detects soft keyboard show and hide on a root view and posts ShowKeyboardEvent or
 * HideKeyBoardEvent on the EventBus. A global layout listener, attached in onResume and removed in
 * onPause, compares the window's visible frame with the root view's bottom after each layout pass.
 */
package tv.ello.activitytry.ui.activity;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import de.greenrobot.event.EventBus;

import tv.ello.bus.HideKeyBoardEvent;
import tv.ello.bus.ShowKeyboardEvent;

public class KeyboardListener {

  private View root;

  /**
   * Last known state; an event is posted only when a layout pass changes it, so repeated layouts
   * do not send duplicates.
   */
  private boolean keyboardVisible = false;

  private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override public void onGlobalLayout() {
          boolean shown = isKeyboardShown(root.getRootView());
          if (shown != keyboardVisible) {
            keyboardVisible = shown;
            if (!keyboardVisible) {
              EventBus.getDefault().post(new HideKeyBoardEvent());
            } else {
              EventBus.getDefault().post(new ShowKeyboardEvent());
            }
          }
        }
      };

  protected void onResume(View root) {
    this.root = root;
    registerKeyboardListener();
  }

  /**
   * Must follow onResume, since the listener is removed through the stored root.
   */
  protected void onPause() {
    unregisterKeyboardListener();
    root = null;
  }

  private void registerKeyboardListener() {
    root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
  }

  private void unregisterKeyboardListener() {
    ViewTreeObserver vto = root.getViewTreeObserver();
    vto.removeOnGlobalLayoutListener(onGlobalLayoutListener);
  }

  private boolean isKeyboardShown(View rootView) {
    // The threshold is in dp: at density 2.0 the keyboard counts as shown once more than 128 px of
    // the root view's bottom is hidden.
    final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 64;

    Rect r = new Rect();

    rootView.getWindowVisibleDisplayFrame(r);
    DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
    int heightDiff = rootView.getBottom() - r.bottom;
    return heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;
  }
}
