/*
 * Wires a LibraryFragment to the views found under source, then undoes it: unbind clears the
 * target's fields and the button's listener, so the fragment keeps no views once its view is gone.
 */
package tv.ello.activitytry.ui.fragment.library;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

/**
 * Binds the library's login holder and content frame, and sends login clicks to onLogin.
 */
public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the login button.
   */
  private View view2131296328;

  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    View view;
    target.holderLogin = Utils.findRequiredView(source, R.id.holderLogin, "field 'holderLogin'");
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLogin'");
    view2131296328 = view;
    // Debounced so repeated taps post StartAuth only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderLogin = null;
    target.contentFrame = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
