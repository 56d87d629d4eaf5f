/*
 * Connects AddVideoDialog to its inflated layout. The constructor stores the library label in the
 * dialog's field and attaches debounced click listeners to the close text and to both option
 * holders. Each listener forwards to the matching dialog method. unbind may run only once; it
 * nulls the field and detaches all three listeners.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import tv.ello.R;

public class AddVideoDialog_ViewBinding implements Unbinder {
  private AddVideoDialog target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296955;

  private View view2131296463;

  private View view2131296462;

  public AddVideoDialog_ViewBinding(final AddVideoDialog target, View source) {
    this.target = target;

    View view;
    target.tvAddToLibrary = Utils.findRequiredViewAsType(source, R.id.tvAddToLibrary, "field 'tvAddToLibrary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClose'");
    view2131296955 = view;
    // Debouncing ignores rapid repeat taps, so the dialog's dismiss and the target callback run
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.holderAddToPlaylist, "method 'onAddToPlaylist'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToPlaylist();
      }
    });
    view = Utils.findRequiredView(source, R.id.holderAddToLibrary, "method 'onAddToLibrary'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToLibrary();
      }
    });
  }

  @Override
  public void unbind() {
    AddVideoDialog target = this.target;
    // target also marks whether binding is active: it is null after the first unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddToLibrary = null;

    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
