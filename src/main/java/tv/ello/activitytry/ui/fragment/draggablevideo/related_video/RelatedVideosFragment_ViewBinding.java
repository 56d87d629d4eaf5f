/*
 * Connects RelatedVideosFragment's holderCategory, list and title fields to views found by id in
 * the inflated layout, and throws with the field's name if any view is missing or of the wrong
 * type. unbind nulls all three fields and clears the target, so a second call throws
 * IllegalStateException and the fragment must not touch those views afterward.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.related_video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class RelatedVideosFragment_ViewBinding implements Unbinder {
  private RelatedVideosFragment target;

  public RelatedVideosFragment_ViewBinding(RelatedVideosFragment target, View source) {
    this.target = target;

    target.holderCategory = Utils.findRequiredViewAsType(source, R.id.holderCategory, "field 'holderCategory'", FrameLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedVideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderCategory = null;
    target.list = null;
    target.tvCategoryTitle = null;
  }
}
