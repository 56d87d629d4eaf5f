/*
 * Connects a RenamePlaylistDialog to its layout. The constructor finds the title field and the
 * popup holder, and attaches debounced listeners that forward rename and cancel taps to the
 * dialog's handlers. unbind reverses this once; a second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class RenamePlaylistDialog_ViewBinding implements Unbinder {
  private RenamePlaylistDialog target;

  private View renamePlaylistView;

  private View cancelView;

  public RenamePlaylistDialog_ViewBinding(final RenamePlaylistDialog target, View source) {
    this.target = target;

    target.etPlaylistTitle = Utils.findRequiredViewAsType(source, R.id.etPlaylistTitle, "field 'etPlaylistTitle'", EditText.class);
    // The layout id holderPopupFragment binds to the field spelled holdeFragmentPopup; the
    // description string repeats the field name so an error message points at the right field.
    target.holdeFragmentPopup = Utils.findRequiredViewAsType(source, R.id.holderPopupFragment, "field 'holdeFragmentPopup'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.btnRename, "method 'onRenamePlaylist'");
    renamePlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenamePlaylist();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RenamePlaylistDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlaylistTitle = null;
    target.holdeFragmentPopup = null;

    // Detaching the listeners stops the buttons from keeping the dialog reachable after its view
    // is gone.
    renamePlaylistView.setOnClickListener(null);
    renamePlaylistView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
