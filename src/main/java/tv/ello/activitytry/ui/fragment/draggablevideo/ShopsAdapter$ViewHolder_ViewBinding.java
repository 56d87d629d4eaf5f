/*
 * Wires a shop row to its holder: the constructor fills the required preview image and makes the
 * whole row call openShop on a debounced click. unbind undoes both, clearing the image field and
 * detaching the listener, and a second unbind throws.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class ShopsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopsAdapter.ViewHolder target;

  private View viewSource;

  public ShopsAdapter$ViewHolder_ViewBinding(final ShopsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", ImageView.class);
    // The row view is kept so that unbind can remove its click listener later.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShop();
      }
    });
  }

  @Override
  public void unbind() {
    ShopsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
