/*
 * Fills StoreAdapter's imImg and rowView fields from a given view by id and clears them on unbind.
 * The lookup fails if either view is missing or has another type.
 */
package tv.ello.activitytry.ui.fragment.artist_details.videos;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class StoreAdapter_ViewBinding implements Unbinder {
  private StoreAdapter target;

  public StoreAdapter_ViewBinding(StoreAdapter target, View source) {
    this.target = target;

    target.imImg = Utils.findRequiredViewAsType(source, R.id.imImg, "field 'imImg'", RoundedCornersImageView.class);
    target.rowView = Utils.findRequiredViewAsType(source, R.id.rowView, "field 'rowView'", FrameLayout.class);
  }

  @Override public void unbind() {
    StoreAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind throw at the check above.
    this.target = null;

    target.imImg = null;
    target.rowView = null;
  }
}
