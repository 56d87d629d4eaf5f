/*
 * Binds the eight view fields of a ListItemCursorAdapter.ViewHolder to children of a row view
 * found by id, and clears them again on unbind. The constructor fills the fields. unbind nulls its
 * own target, so it works once and any later call throws.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public final class ListItemCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards, which marks this binding as spent.
   */
  private ListItemCursorAdapter.ViewHolder target;

  public ListItemCursorAdapter$ViewHolder_ViewBinding(ListItemCursorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is missing or the view has another type, Utils throws
    // with the quoted field name in the message.
    target.ibtnOverflow = Utils.findRequiredViewAsType(source, R.id.ibtnOverflow, "field 'ibtnOverflow'", ImageButton.class);
    target.ibtnDownload = Utils.findRequiredViewAsType(source, R.id.ibtnDownload, "field 'ibtnDownload'", ImageView.class);
    target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.downloadProgressBar, "field 'downloadProgressBar'", ProgressBar.class);
    target.indicator_container = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'indicator_container'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the holder's fields still be
    // cleared after the binding is marked spent.
    ListItemCursorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnOverflow = null;
    target.ibtnDownload = null;
    target.downloadProgressBar = null;
    target.indicator_container = null;
    target.title = null;
    target.artist = null;
    target.viewCount = null;
    target.photo = null;
  }
}
