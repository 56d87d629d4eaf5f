/*
 * Fills the eight view fields of FragmentArtistAdapter.ViewHolder from an artist row and clears
 * them on unbind. The constructor runs from the holder's ButterKnife.bind call, so every field is
 * set before getView uses the holder. unbind nulls each field and the target, so it can run only
 * once.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import tv.ello.R;

public class FragmentArtistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentArtistAdapter.ViewHolder target;

  public FragmentArtistAdapter$ViewHolder_ViewBinding(FragmentArtistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in both the portrait and landscape row layouts, since either may be
    // inflated; a missing view or wrong type throws at bind time.
    target.photo = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'photo'", ImageView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'index'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageHolder = Utils.findRequiredViewAsType(source, R.id.imageHolder, "field 'imageHolder'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'title'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    target.imSubscribe = Utils.findRequiredViewAsType(source, R.id.imSubscribe, "field 'imSubscribe'", ImageView.class);
    target.holderSubscribe = Utils.findRequiredViewAsType(source, R.id.holderSubscribe, "field 'holderSubscribe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentArtistAdapter.ViewHolder target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.index = null;
    target.progressBar = null;
    target.imageHolder = null;
    target.title = null;
    target.tvSubscribe = null;
    target.imSubscribe = null;
    target.holderSubscribe = null;
  }
}
