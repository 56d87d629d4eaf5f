/*
 * Binds NewFeedFragment's three view fields from an inflated layout and clears them again on
 * unbind.
 */
package tv.ello.activitytry.ui.fragment.feed;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.VideoMenu;

public class NewFeedFragment_ViewBinding implements Unbinder {
  private NewFeedFragment target;

  @UiThread
  public NewFeedFragment_ViewBinding(NewFeedFragment target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has another type, and names the field in the message.
    target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvFeed'", RecyclerView.class);
    target.vRoot = Utils.findRequiredViewAsType(source, R.id.v_root, "field 'vRoot'", SwipeRefreshLayout.class);
    target.vVideoMenu = Utils.findRequiredViewAsType(source, R.id.v_video_menu, "field 'vVideoMenu'", VideoMenu.class);
  }

  @Override
  public void unbind() {
    NewFeedFragment target = this.target;
    // A second unbind is rejected; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeed = null;
    target.vRoot = null;
    target.vVideoMenu = null;
  }
}
