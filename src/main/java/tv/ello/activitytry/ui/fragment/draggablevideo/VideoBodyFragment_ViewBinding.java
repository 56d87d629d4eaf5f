/*
 * Fills the fragment's required contentFrame RelativeLayout from the given view on construction
 * and nulls it on unbind; the first unbind clears the target, so a second call throws.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class VideoBodyFragment_ViewBinding implements Unbinder {
  private VideoBodyFragment target;

  public VideoBodyFragment_ViewBinding(VideoBodyFragment target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoBodyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
  }
}
