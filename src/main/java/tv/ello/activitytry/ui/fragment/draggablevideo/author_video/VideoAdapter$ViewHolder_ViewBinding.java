/*
 * Binds an author video row to its holder: seven view fields are filled from required ids, the
 * btn_info view calls showPopUp on a debounced click, and the show view calls showartist. unbind
 * nulls all the fields and detaches both click listeners, and throws if the bindings were already
 * cleared.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.author_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  /**
   * Holds the btn_info view so that unbind can remove its click listener.
   */
  private View view2131296327;

  /**
   * Holds the show view, which has no holder field of its own, so that its listener can still be
   * removed on unbind.
   */
  private View view2131296790;

  public VideoAdapter$ViewHolder_ViewBinding(final VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    // One lookup serves both the btnInfo field and its click listener.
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
    // The show view is required only for the click binding; a row layout without it fails here.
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
