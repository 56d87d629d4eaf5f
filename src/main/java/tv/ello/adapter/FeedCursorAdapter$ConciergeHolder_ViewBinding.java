/*
 * Fills the four view fields of a FeedCursorAdapter.ConciergeHolder from an inflated concierge row
 * when ButterKnife.bind runs for that holder. unbind nulls them again and throws if it is called a
 * second time.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class FeedCursorAdapter$ConciergeHolder_ViewBinding implements Unbinder {
  private FeedCursorAdapter.ConciergeHolder target;

  public FeedCursorAdapter$ConciergeHolder_ViewBinding(FeedCursorAdapter.ConciergeHolder target,
      View source) {
    this.target = target;

    // im_photo must be a RoundedCornersImageView and source_holder a RelativeLayout in this
    // layout. Otherwise the lookup throws an IllegalStateException naming the field.
    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.im_photo, "field 'imPhoto'", RoundedCornersImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.holderShare = Utils.findRequiredViewAsType(source, R.id.holder_share, "field 'holderShare'", LinearLayout.class);
    target.sourceHolder = Utils.findRequiredViewAsType(source, R.id.source_holder, "field 'sourceHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedCursorAdapter.ConciergeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPhoto = null;
    target.tvTitle = null;
    target.holderShare = null;
    target.sourceHolder = null;
  }
}
