/*
 * Binds SliderFragment's five views from its inflated layout and routes debounced taps on the
 * overflow button to onOpenVideoOptions. unbind clears those fields and removes that listener, and
 * it may be called only once.
 */
package tv.ello.activitytry.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class SliderFragment_ViewBinding implements Unbinder {
  private SliderFragment target;

  /**
   * Holds the overflow button only so unbind can remove its click listener.
   */
  private View view2131296596;

  public SliderFragment_ViewBinding(final SliderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", RoundedCornersImageView.class);
    target.imFlag = Utils.findRequiredViewAsType(source, R.id.imFlag, "field 'imFlag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtnOverflow, "field 'ibtnOverflow' and method 'onOpenVideoOptions'");
    target.ibtnOverflow = Utils.castView(view, R.id.ibtnOverflow, "field 'ibtnOverflow'", ImageView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenVideoOptions();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException.
    SliderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.imFlag = null;
    target.tvTitle = null;
    target.tvCountry = null;
    target.ibtnOverflow = null;

    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
