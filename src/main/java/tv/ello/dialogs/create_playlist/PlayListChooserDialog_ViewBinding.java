/*
 * Finds every annotated view of PlayListChooserDialog in its layout, casts each to its field type
 * and attaches click handlers for the new-playlist link, both buttons and the confirm text. Any
 * missing or mistyped view throws during construction, so the layout must contain all eleven ids.
 * unbind nulls the fields and detaches the four listeners, and calling it a second time throws.
 */
package tv.ello.dialogs.create_playlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class PlayListChooserDialog_ViewBinding implements Unbinder {
  private PlayListChooserDialog target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener later.
   */
  private View view2131297005;

  private View view2131296330;

  private View view2131296331;

  private View view2131296958;

  public PlayListChooserDialog_ViewBinding(final PlayListChooserDialog target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once and then cast, rather than
    // looked up by type.
    view = Utils.findRequiredView(source, R.id.tvNewPlaylist, "field 'tvNewPlaylist' and method 'switchToNewPlayList'");
    target.tvNewPlaylist = Utils.castView(view, R.id.tvNewPlaylist, "field 'tvNewPlaylist'", TextView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToNewPlayList();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.holderPlaylistChooser = Utils.findRequiredViewAsType(source, R.id.hold_playlist_chooser, "field 'holderPlaylistChooser'", LinearLayout.class);
    // This id comes from the platform's android.R ids, not the app's own R class.
    target.text2 = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'text2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'myOnClick'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
    view2131296330 = view;
    // Both buttons pass the clicked view on, so myOnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'myOnClick'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    target.holderPlaylistNew = Utils.findRequiredViewAsType(source, R.id.hold_playlistnew, "field 'holderPlaylistNew'", LinearLayout.class);
    target.progressHolder = Utils.findRequiredViewAsType(source, R.id.progress_holder, "field 'progressHolder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'createPlaylist'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131296958 = view;
    // The debouncing listener drops taps that come right after one is handled, which keeps a
    // double tap on confirm from sending two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPlaylist();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PlayListChooserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewPlaylist = null;
    target.list = null;
    target.emptyText = null;
    target.holderPlaylistChooser = null;
    target.text2 = null;
    target.button1 = null;
    target.button2 = null;
    target.holderPlaylistNew = null;
    target.progressHolder = null;
    target.tvConfirm = null;
    target.loading = null;

    // Detaching each listener stops taps from reaching the dialog after its fields are cleared.
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
