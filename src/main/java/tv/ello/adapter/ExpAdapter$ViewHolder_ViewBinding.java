/*
 * Binds ExpAdapter.ViewHolder to a row view. The constructor fills its four display fields and the
 * overflow button by id and routes clicks on that button to openOveflow. unbind reverses both
 * steps.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import tv.ello.R;

public final class ExpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpAdapter.ViewHolder target;

  /**
   * Keeps the overflow button after construction so unbind can remove its click listener.
   */
  private View view2131296596;

  public ExpAdapter$ViewHolder_ViewBinding(final ExpAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'tvArtist'", TextView.class);
    // The view is looked up once and used both for the ibtnOverflow field, after a type-checked
    // cast, and for the click listener.
    view = Utils.findRequiredView(source, R.id.ibtnOverflow, "field 'ibtnOverflow' and method 'openOveflow'");
    target.ibtnOverflow = Utils.castView(view, R.id.ibtnOverflow, "field 'ibtnOverflow'", ImageButton.class);
    view2131296596 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOveflow(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvArtist = null;
    target.ibtnOverflow = null;

    // Detaching the listener drops its reference to target, so the holder is no longer reachable
    // through the button.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
