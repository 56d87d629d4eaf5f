/*
 * Binds an artist row holder to its layout. The preview image and title fields are looked up by
 * id, and the row's button gets a click listener that calls showartist. unbind clears those fields
 * and removes the listener.
 */
package tv.ello.activitytry.ui.fragment.charts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class ArtistsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ArtistsAdapter.MyViewHolder target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  private View view2131296790;

  @UiThread
  public ArtistsAdapter$MyViewHolder_ViewBinding(final ArtistsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_item, "method 'showartist'");
    view2131296790 = view;
    // The debouncing listener collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showartist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistsAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
