/*
 * Connects RelatedPlaylistFragment's list and title fields to views found by id in the inflated
 * layout, and fails with an exception naming the field when a view is missing or of the wrong
 * type. unbind clears them once, and a second call throws IllegalStateException.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.related_playlists;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class RelatedPlaylistFragment_ViewBinding implements Unbinder {
  private RelatedPlaylistFragment target;

  public RelatedPlaylistFragment_ViewBinding(RelatedPlaylistFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedPlaylistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tvCategoryTitle = null;
  }
}
