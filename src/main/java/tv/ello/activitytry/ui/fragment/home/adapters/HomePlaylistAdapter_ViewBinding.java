/*
 * Binds the preview image and title fields declared on HomePlaylistAdapter to views found by id
 * under the source view, throwing if either is missing or has another type. unbind clears both
 * fields and the target once, and a second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class HomePlaylistAdapter_ViewBinding implements Unbinder {
  private HomePlaylistAdapter target;

  public HomePlaylistAdapter_ViewBinding(HomePlaylistAdapter target, View source) {
    this.target = target;

    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePlaylistAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;
  }
}
