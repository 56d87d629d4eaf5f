/*
 * Binds an artist tile's preview and title to ArtistsAdapter.MyViewHolder and sends clicks on the
 * show view to showartist. The show view has no holder field, so view2131296790 keeps it for
 * unbind to remove its listener. unbind also nulls the two fields, and it throws if called a
 * second time.
 */
package tv.ello.activitytry.ui.fragment.artist_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class ArtistsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ArtistsAdapter.MyViewHolder target;

  private View view2131296790;

  public ArtistsAdapter$MyViewHolder_ViewBinding(final ArtistsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup: a row layout without this id fails here, when the binding is created,
    // rather than at click time.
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
    ArtistsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;
    target.tvTitle = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
