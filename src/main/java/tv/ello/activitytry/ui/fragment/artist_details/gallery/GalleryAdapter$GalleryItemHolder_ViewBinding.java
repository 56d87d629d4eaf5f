/*
 * Connects a gallery cell's imPhoto field to its ImageView by ID and clears it on unbind.
 */
package tv.ello.activitytry.ui.fragment.artist_details.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import tv.ello.R;

public class GalleryAdapter$GalleryItemHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.GalleryItemHolder target;

  public GalleryAdapter$GalleryItemHolder_ViewBinding(GalleryAdapter.GalleryItemHolder target, View source) {
    this.target = target;

    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'imPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryAdapter.GalleryItemHolder target = this.target;
    // A second unbind throws, because the target is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPhoto = null;
  }
}
