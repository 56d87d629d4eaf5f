/*
 * Wires a MyViewHolder to its item view. The constructor looks up the preview image and title
 * views by id, stores them in the holder, and routes debounced taps on the show view to
 * showartist. unbind reverses this once: it clears the holder's view fields and the click
 * listener, and a second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class HomeArtistAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeArtistAdapter.MyViewHolder target;

  /**
   * Keeps the show view so unbind can remove the listener attached to it.
   */
  private View view2131296790;

  public HomeArtistAdapter$MyViewHolder_ViewBinding(final HomeArtistAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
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
    HomeArtistAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
