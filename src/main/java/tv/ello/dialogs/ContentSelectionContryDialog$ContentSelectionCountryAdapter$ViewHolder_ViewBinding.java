/*
 * Binds the three views of a country list row into the adapter's ViewHolder and releases them
 * again. The constructor looks up each view by id in the inflated row and assigns it to the
 * holder, and unbind clears the same fields; unbind may run only once.
 */
package tv.ello.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class ContentSelectionContryDialog$ContentSelectionCountryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only until unbind; null afterwards marks the bindings as cleared.
   */
  private ContentSelectionContryDialog.ContentSelectionCountryAdapter.ViewHolder target;

  @UiThread
  public ContentSelectionContryDialog$ContentSelectionCountryAdapter$ViewHolder_ViewBinding(ContentSelectionContryDialog.ContentSelectionCountryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row lacks that id or the view is of
    // another type.
    target.imFlag = Utils.findRequiredViewAsType(source, R.id.im_flag, "field 'imFlag'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.imSelected = Utils.findRequiredViewAsType(source, R.id.im_selected, "field 'imSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSelectionContryDialog.ContentSelectionCountryAdapter.ViewHolder target = this.target;
    // A second unbind call throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imFlag = null;
    target.text1 = null;
    target.imSelected = null;
  }
}
