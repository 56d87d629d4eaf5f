/*
 * Connects a HomeVideoAdapter.ViewHolder to its video card. The constructor stores the preview,
 * title, artist, info button, info icon, view-count icon and view-count text in the holder. It
 * also registers two debounced click listeners: btnInfo calls showPopUp and the show view calls
 * showartist. unbind clears the seven view fields, removes both listeners and drops the target; it
 * succeeds once, and after that it throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class HomeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeVideoAdapter.ViewHolder target;

  /**
   * Info button, kept so unbind can detach its listener.
   */
  private View view2131296327;

  /**
   * Show view, kept for the same reason.
   */
  private View view2131296790;

  public HomeVideoAdapter$ViewHolder_ViewBinding(final HomeVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'tvArtist'", TextView.class);
    // btnInfo serves as both a field and a click target, so one lookup covers both uses and the
    // error message names both.
    view = Utils.findRequiredView(source, R.id.btnInfo, "field 'btnInfo' and method 'showPopUp'");
    target.btnInfo = view;
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopUp();
      }
    });
    target.imInfo = Utils.findRequiredViewAsType(source, R.id.imInfo, "field 'imInfo'", ImageView.class);
    target.imViewCount = Utils.findRequiredViewAsType(source, R.id.imViewCount, "field 'imViewCount'", ImageView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show, "method 'showartist'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showartist();
      }
    });
  }

  @Override
  public void unbind() {
    HomeVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;
    target.tvArtist = null;
    target.btnInfo = null;
    target.imInfo = null;
    target.imViewCount = null;
    target.tvViewCount = null;

    // Each listener is removed before its reference is dropped, so neither view keeps pointing
    // back to the holder.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
