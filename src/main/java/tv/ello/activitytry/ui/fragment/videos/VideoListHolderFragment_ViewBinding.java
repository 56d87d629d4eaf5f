/*
 * Connects and disconnects the two view fields of VideoListHolderFragment. The constructor looks
 * up tabs and sliderPager by id in the inflated layout, and unbind clears them along with its own
 * target reference.
 */
package tv.ello.activitytry.ui.fragment.videos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.widget.MyTabs;
import tv.ello.widget.StillViewPager;
import tv.ello.R;

public class VideoListHolderFragment_ViewBinding implements Unbinder {
  private VideoListHolderFragment target;

  public VideoListHolderFragment_ViewBinding(VideoListHolderFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", MyTabs.class);
    target.sliderPager = Utils.findRequiredViewAsType(source, R.id.sliderPager, "field 'sliderPager'", StillViewPager.class);
  }

  @Override
  public void unbind() {
    VideoListHolderFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.sliderPager = null;
  }
}
