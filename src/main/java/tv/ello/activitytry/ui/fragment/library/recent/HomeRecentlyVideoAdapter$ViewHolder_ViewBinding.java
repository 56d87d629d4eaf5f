/*
 * Binds a recent-video row holder to its views. The constructor looks up the preview, title,
 * subline, info button, info icon, and view-count icon and text, and stores each on the holder. It
 * sets debounced click listeners so the info button calls showPopUp and the action area calls
 * showartist. unbind runs once, nulling every holder view field and removing both listeners; a
 * second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.library.recent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class HomeRecentlyVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecentlyVideoAdapter.ViewHolder target;

  private View view2131296327;

  private View view2131296790;

  public HomeRecentlyVideoAdapter$ViewHolder_ViewBinding(
      final HomeRecentlyVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_subline_text, "field 'tvArtist'", TextView.class);
    // The info button is both stored on the holder and kept in view2131296327, so unbind can still
    // reach it after the holder field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'showPopUp'");
    target.btnInfo = view;
    view2131296327 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so one
    // tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopUp();
      }
    });
    target.imInfo = Utils.findRequiredViewAsType(source, R.id.im_info, "field 'imInfo'", ImageView.class);
    target.imViewCount = Utils.findRequiredViewAsType(source, R.id.im_view_count, "field 'imViewCount'", ImageView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    // The action area has no holder field and is kept only here for later listener removal.
    view = Utils.findRequiredView(source, R.id.action_area, "method 'showartist'");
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
    // A local copy lets the fields be cleared after this.target is nulled, and the null check
    // makes a repeated call fail loudly.
    HomeRecentlyVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;
    target.tvArtist = null;
    target.btnInfo = null;
    target.imInfo = null;
    target.imViewCount = null;
    target.tvViewCount = null;

    // Listeners are removed through the saved views because the action area was never stored on
    // the holder.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
