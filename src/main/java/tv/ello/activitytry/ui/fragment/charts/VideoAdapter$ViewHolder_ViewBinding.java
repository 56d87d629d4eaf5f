/*
 * Binds a VideoAdapter.ViewHolder to its item layout. The constructor looks up each required child
 * view of source and stores it in the holder's fields. It also attaches click listeners to the
 * info button and the show view, which call the holder's showPopUp and showartist. unbind undoes
 * all of this and may run only once.
 */
package tv.ello.activitytry.ui.fragment.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.widget.RoundedCornersImageView;
import tv.ello.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the show view, which has no field in
   * the holder.
   */
  private View view2131296790;

  private View view2131296327;

  public VideoAdapter$ViewHolder_ViewBinding(final VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, so a layout without any of
    // these views fails at bind time rather than later.
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'tvArtist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnInfo, "field 'btnInfo' and method 'showPopUp'");
    target.btnInfo = view;
    view2131296327 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a burst of clicks opens one popup
    // instead of several.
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
    VideoAdapter.ViewHolder target = this.target;
    // target also marks whether binding is active: the first unbind clears it, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;
    target.tvArtist = null;
    target.btnInfo = null;
    target.imInfo = null;
    target.imViewCount = null;
    target.tvViewCount = null;

    // The listeners are detached so the views stop referencing the holder once it is unbound.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
