/*
 * Binds the title text and selection icon of a genre list row into the adapter's ViewHolder and
 * clears both on unbind, which may run only once.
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

public class ContentSelectionGenreDialog$ContentSelectionGenreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, marking the bindings as cleared.
   */
  private ContentSelectionGenreDialog.ContentSelectionGenreAdapter.ViewHolder target;

  @UiThread
  public ContentSelectionGenreDialog$ContentSelectionGenreAdapter$ViewHolder_ViewBinding(ContentSelectionGenreDialog.ContentSelectionGenreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the row lacks the id or the view is of another type.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.imSelected = Utils.findRequiredViewAsType(source, R.id.im_selected, "field 'imSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSelectionGenreDialog.ContentSelectionGenreAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.imSelected = null;
  }
}
