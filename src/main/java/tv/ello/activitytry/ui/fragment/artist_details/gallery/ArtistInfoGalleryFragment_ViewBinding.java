/*
 * Connects the gallery fragment's rvGallery field to the RecyclerView with that ID and sets it
 * back to null on unbind.
 */
package tv.ello.activitytry.ui.fragment.artist_details.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import tv.ello.R;

public class ArtistInfoGalleryFragment_ViewBinding implements Unbinder {
  private ArtistInfoGalleryFragment target;

  public ArtistInfoGalleryFragment_ViewBinding(ArtistInfoGalleryFragment target, View source) {
    this.target = target;

    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rvGallery, "field 'rvGallery'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArtistInfoGalleryFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGallery = null;
  }
}
