/*
 * Connects the Twitter fragment's empty text, list and spinner fields to the views found by ID in
 * its layout, and clears them again on unbind.
 */
package tv.ello.activitytry.ui.fragment.artist_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import tv.ello.R;

public class ArtistInfoTwitterFragment_ViewBinding implements Unbinder {
  private ArtistInfoTwitterFragment target;

  public ArtistInfoTwitterFragment_ViewBinding(ArtistInfoTwitterFragment target, View source) {
    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'vLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ArtistInfoTwitterFragment target = this.target;
    // A second unbind throws, because the target was released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Set to null so the fragment keeps no views once its view is gone, and code running after
    // that must check for null.
    target.empty = null;
    target.list = null;
    target.vLoading = null;
  }
}
