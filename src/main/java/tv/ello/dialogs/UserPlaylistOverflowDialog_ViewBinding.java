/*
 * Wires a UserPlaylistOverflowDialog to its layout using ids from the imported R class. Each of
 * the three required buttons is cast into the dialog's field and given a debounced listener that
 * calls click with the tapped view, so click must tell the buttons apart by that view. unbind runs
 * once: it nulls the fields and removes the listeners.
 */
package tv.ello.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.R;

/**
 * Binds the overflow dialog's three buttons and sends their clicks to click.
 */
public class UserPlaylistOverflowDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private UserPlaylistOverflowDialog target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View buttonView;
  private View view2131296330;
  private View view2131296331;

  public UserPlaylistOverflowDialog_ViewBinding(final UserPlaylistOverflowDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, with the description in the message.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'click'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'click'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
    // view2131296330 keeps button1 so unbind can detach its listener.
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'click'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    // view2131296331 keeps button2 for the same reason.
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPlaylistOverflowDialog target = this.target;
    // A second unbind fails immediately instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.button = null;
    target.button1 = null;
    target.button2 = null;

    // Detaching the listeners keeps the buttons from holding the anonymous listeners, which
    // reference the dialog.
    buttonView.setOnClickListener(null);
    buttonView = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
