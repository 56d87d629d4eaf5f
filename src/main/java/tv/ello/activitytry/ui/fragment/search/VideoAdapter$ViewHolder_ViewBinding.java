/*
 * Wires one video list row to its VideoAdapter.ViewHolder. The constructor finds each required
 * view in the row by id and stores it in the holder's fields. It also attaches click handlers so
 * that a tap on the info button calls showPopUp and a tap on holder_item calls showartist. unbind
 * may run only once and clears the fields and both click listeners.
 */
package tv.ello.activitytry.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
   * Stored separately so unbind can remove the listener after target.btnInfo has been cleared.
   */
  private View btnInfoView;

  /**
   * holder_item has no field in the holder, so this reference exists only to let unbind detach its
   * click listener.
   */
  private View showArtistView;

  @UiThread
  public VideoAdapter$ViewHolder_ViewBinding(final VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'tvArtist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnInfo, "field 'btnInfo' and method 'showPopUp'");
    target.btnInfo = view;
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopUp();
      }
    });
    target.imInfo = Utils.findRequiredViewAsType(source, R.id.imInfo, "field 'imInfo'", ImageView.class);
    target.imViewCount = Utils.findRequiredViewAsType(source, R.id.imViewCount, "field 'imViewCount'", ImageView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    // Looked up only for its click; a missing holder_item makes construction throw like any other
    // required view.
    view = Utils.findRequiredView(source, R.id.holder_item, "method 'showartist'");
    showArtistView = view;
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
    VideoAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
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
    showArtistView.setOnClickListener(null);
    showArtistView = null;
  }
}
