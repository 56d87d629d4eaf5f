/*
 * Fills the seven header view fields of a FeedCursorAdapter.GeneralHolder when ButterKnife.bind
 * runs for it. The video, playlist and artist bindings look up the same seven ids, so their
 * layouts share this header. unbind clears the same seven fields once and throws on a repeat call.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class FeedCursorAdapter$GeneralHolder_ViewBinding implements Unbinder {
  private FeedCursorAdapter.GeneralHolder target;

  public FeedCursorAdapter$GeneralHolder_ViewBinding(FeedCursorAdapter.GeneralHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with an IllegalStateException whose
    // message names the field given here.
    target.sourcePhoto = Utils.findRequiredViewAsType(source, R.id.source_photo, "field 'sourcePhoto'", RoundedCornersImageView.class);
    target.sourcePhotoHolder = Utils.findRequiredViewAsType(source, R.id.source_photo_holder, "field 'sourcePhotoHolder'", FrameLayout.class);
    target.sourceTime = Utils.findRequiredViewAsType(source, R.id.source_time, "field 'sourceTime'", TextView.class);
    target.sourceName = Utils.findRequiredViewAsType(source, R.id.source_name, "field 'sourceName'", TextView.class);
    target.sourceAction = Utils.findRequiredViewAsType(source, R.id.source_action, "field 'sourceAction'", TextView.class);
    target.sourceTarget = Utils.findRequiredViewAsType(source, R.id.source_target, "field 'sourceTarget'", TextView.class);
    target.sourceHeader = Utils.findRequiredViewAsType(source, R.id.source_header, "field 'sourceHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedCursorAdapter.GeneralHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourcePhoto = null;
    target.sourcePhotoHolder = null;
    target.sourceTime = null;
    target.sourceName = null;
    target.sourceAction = null;
    target.sourceTarget = null;
    target.sourceHeader = null;
  }
}
