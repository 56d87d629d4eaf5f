/*
 * Binds the playlist-creation dialog's title field and progress holder, and connects the back,
 * clear-title and create buttons to the dialog's handler methods. Each clicked view is kept in a
 * field so unbind can detach its listener. unbind then nulls the bound fields and views, and it
 * may run only once.
 */
package tv.ello.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class CreateNewEmptyPlayListDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The listeners call the target captured by the constructor, so detaching
   * them in unbind is what stops further calls.
   */
  private CreateNewEmptyPlayListDialog target;

  private View view2131296610;

  private View view2131296645;

  private View view2131296314;

  @UiThread
  public CreateNewEmptyPlayListDialog_ViewBinding(final CreateNewEmptyPlayListDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the layout lacks the id or the view has another
    // type.
    target.etPlaylistTitle = Utils.findRequiredViewAsType(source, R.id.et_playlist_title, "field 'etPlaylistTitle'", EditText.class);
    target.progressHolder = Utils.findRequiredViewAsType(source, R.id.progress_holder, "field 'progressHolder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBack'");
    view2131296610 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on a previous one, so a
    // double tap runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_playlist_title_clear, "method 'onPlaylistTitleClear'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaylistTitleClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_create_playlist, "method 'onCreatePlaylist'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreatePlaylist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewEmptyPlayListDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlaylistTitle = null;
    target.progressHolder = null;

    // Each listener is removed before its view reference is dropped, so later taps no longer reach
    // the dialog.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
