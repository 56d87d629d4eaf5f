/*
 * Looks up each of the four views DeleteSavedPlaylistDialog needs by id and assigns it to the
 * matching field, failing when a required view is absent or has the wrong type. unbind then sets
 * those fields back to null.
 */
package tv.ello.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class DeleteSavedPlaylistDialog_ViewBinding implements Unbinder {
  private DeleteSavedPlaylistDialog target;

  public DeleteSavedPlaylistDialog_ViewBinding(DeleteSavedPlaylistDialog target, View source) {
    this.target = target;

    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'imPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ibtnCancel = Utils.findRequiredViewAsType(source, R.id.ibtnCancel, "field 'ibtnCancel'", Button.class);
    target.ibtnSave = Utils.findRequiredViewAsType(source, R.id.ibtnSave, "field 'ibtnSave'", Button.class);
  }

  @Override
  public void unbind() {
    DeleteSavedPlaylistDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPhoto = null;
    target.tvTitle = null;
    target.ibtnCancel = null;
    target.ibtnSave = null;
  }
}
