/*
 * Connects an ArtistsAdapter.MyViewHolder to its item view. The constructor finds the preview
 * image and title views and stores them in the holder's fields, and it makes a tap on btnView call
 * showartist. unbind later clears those fields and detaches the click listener. unbind works once
 * per binding, and a second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class ArtistsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ArtistsAdapter.MyViewHolder target;

  /**
   * Holds on to the button view so that unbind can remove its click listener, since the holder has
   * no field for that view.
   */
  private View view2131296790;

  public ArtistsAdapter$MyViewHolder_ViewBinding(final ArtistsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.imPreview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnView, "method 'showartist'");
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
    ArtistsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
