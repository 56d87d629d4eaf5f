/*
 * Wires a playlist row holder to its views. The constructor looks up the preview image and title
 * inside the row's root view, stores them on the holder, and attaches a debounced click listener
 * to the action area that calls the holder's openPlaylist. unbind reverses all of this once by
 * clearing the holder's view fields and detaching that listener.
 */
package tv.ello.activitytry.ui.fragment.library.playlists;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class HomePlaylistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePlaylistAdapter.ViewHolder target;

  private View view2131296790;

  public HomePlaylistAdapter$ViewHolder_ViewBinding(final HomePlaylistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_area, "method 'openPlaylist'");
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
    // The first call nulls target, so any later call throws instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
