/*
 * Binds one artist row holder. The preview image is stored in imPreview and made clickable,
 * forwarding debounced taps to showartist, and the title text view is stored in tvTitle. unbind
 * clears both fields and the click listener, and it throws if the binding was already cleared.
 */
package tv.ello.activitytry.ui.fragment.library.artists;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class ArtistAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ArtistAdapter.MyViewHolder target;

  private View imPreviewView;

  public ArtistAdapter$MyViewHolder_ViewBinding(final ArtistAdapter.MyViewHolder target, View source) {
    this.target = target;

    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a RoundedCornersImageView and fails with the description if it is not.
    View view = Utils.findRequiredView(source, R.id.imPreview, "field 'imPreview' and method 'showartist'");
    target.imPreview = Utils.castView(view, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    imPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showartist();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;

    imPreviewView.setOnClickListener(null);
    imPreviewView = null;
  }
}
