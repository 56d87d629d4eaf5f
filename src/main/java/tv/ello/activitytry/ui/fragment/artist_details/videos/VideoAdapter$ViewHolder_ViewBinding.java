/*
 * Binds one video row's views to a VideoAdapter.ViewHolder and wires its two click targets. The
 * constructor looks up each view by id in the row and stores it in the holder's fields. It
 * attaches debounced click listeners that call showPopUp for the info button and showartist for
 * the show view. unbind later clears the same fields and both listeners.
 */
package tv.ello.activitytry.ui.fragment.artist_details.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind call is
   * detected.
   */
  private VideoAdapter.ViewHolder target;

  /**
   * Keeps the info button so unbind can still detach its listener after the holder's field has
   * been cleared.
   */
  private View view2131296327;

  private View view2131296790;

  public VideoAdapter$ViewHolder_ViewBinding(final VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    // The info button is both a field and a click target, so this one lookup feeds both the holder
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'showPopUp'");
    target.btnInfo = view;
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopUp();
      }
    });
    target.imInfo = Utils.findRequiredViewAsType(source, R.id.im_info, "field 'imInfo'", ImageView.class);
    target.imViewCount = Utils.findRequiredViewAsType(source, R.id.im_view_count, "field 'imViewCount'", ImageView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    // The show view has only a click handler and no holder field, so view2131296790 is the only
    // way unbind can reach it.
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
    // Calling unbind twice breaks a precondition: the first call nulls target, so the second one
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

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
