/*
 * Wires a HomePlaylistAdapter.ViewHolder to its card view. The preview image and title are looked
 * up by id and stored in the holder, and debounced taps on the show view call openPlaylist. unbind
 * clears those fields, detaches the show listener and drops the target; it works once, and a
 * second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class HomePlaylistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePlaylistAdapter.ViewHolder target;

  /**
   * Holds the show view so unbind can remove the listener set on it.
   */
  private View view2131296790;

  public HomePlaylistAdapter$ViewHolder_ViewBinding(final HomePlaylistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show, "method 'openPlaylist'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlaylist();
      }
    });
  }

  @Override
  public void unbind() {
    HomePlaylistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
