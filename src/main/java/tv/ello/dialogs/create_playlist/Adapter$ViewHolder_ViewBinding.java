/*
 * Fills the playlist row holder's five view fields from its item view and sends clicks on the show
 * view to chooseLang. A missing or mistyped view throws at construction. unbind nulls the fields
 * and detaches the listener, and throws if called twice.
 */
package tv.ello.dialogs.create_playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Adapter.ViewHolder target;

  private View view2131296790;

  public Adapter$ViewHolder_ViewBinding(final Adapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.holdItem = Utils.findRequiredViewAsType(source, R.id.hold_item, "field 'holdItem'", LinearLayout.class);
    target.imCheck = Utils.findRequiredViewAsType(source, R.id.imCheck, "field 'imCheck'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // The show view gets only a click handler, not a field.
    view = Utils.findRequiredView(source, R.id.show, "method 'chooseLang'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLang();
      }
    });
  }

  @Override
  public void unbind() {
    Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.holdItem = null;
    target.imCheck = null;
    target.divider = null;

    // Removing the listener stops taps made after unbind from still reaching chooseLang.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
