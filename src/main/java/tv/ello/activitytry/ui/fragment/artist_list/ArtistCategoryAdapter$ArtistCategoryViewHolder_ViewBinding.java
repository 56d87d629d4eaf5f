/*
 * Binds the rv_elements RecyclerView of an artist category row to its holder and clears that field
 * on unbind; a second unbind throws because the target is already null.
 */
package tv.ello.activitytry.ui.fragment.artist_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class ArtistCategoryAdapter$ArtistCategoryViewHolder_ViewBinding implements Unbinder {
  private ArtistCategoryAdapter.ArtistCategoryViewHolder target;

  public ArtistCategoryAdapter$ArtistCategoryViewHolder_ViewBinding(ArtistCategoryAdapter.ArtistCategoryViewHolder target,
      View source) {
    this.target = target;

    target.rvElements = Utils.findRequiredViewAsType(source, R.id.rv_elements, "field 'rvElements'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArtistCategoryAdapter.ArtistCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvElements = null;
  }
}
