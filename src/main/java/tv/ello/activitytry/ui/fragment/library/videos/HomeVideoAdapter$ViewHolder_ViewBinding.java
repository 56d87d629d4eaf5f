/*
 * Connects a HomeVideoAdapter.ViewHolder to its row layout. The constructor looks up each view by
 * id, casts it and stores it in the holder's fields. It also wires two views to the holder's click
 * methods through debouncing listeners, which filter out rapid repeat clicks. The views that carry
 * listeners are kept here as well, so unbind can detach them. unbind may run only once; after it,
 * the holder's view fields are null.
 */
package tv.ello.activitytry.ui.fragment.library.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class HomeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private HomeVideoAdapter.ViewHolder target;

  private View btnInfoView;

  /**
   * The view with id show is not stored on the holder, only here, so that its listener can be
   * removed in unbind.
   */
  private View showartistView;

  public HomeVideoAdapter$ViewHolder_ViewBinding(final HomeVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is absent
    // from source, so the row layout must contain every id used here.
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imVideo, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tvVideoArtist, "field 'tvArtist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVideoInfo, "field 'btnInfo' and method 'showPopUp'");
    target.btnInfo = view;
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopUp();
      }
    });
    target.imInfo = Utils.findRequiredViewAsType(source, R.id.imInfoClick, "field 'imInfo'", ImageView.class);
    target.imViewCount = Utils.findRequiredViewAsType(source, R.id.imContentTypeClick, "field 'imViewCount'", ImageView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show, "method 'showartist'");
    showartistView = view;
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

    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    showartistView.setOnClickListener(null);
    showartistView = null;
  }
}
