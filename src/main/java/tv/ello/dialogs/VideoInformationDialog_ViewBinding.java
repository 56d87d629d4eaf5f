/*
 * Connects VideoInformationDialog's annotated fields to views found in the inflated layout and
 * sends clicks on the link row to buySong. The constructor throws if any required view is missing
 * or has the wrong type. unbind clears the fields and the click listener, and can run only once.
 */
package tv.ello.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class VideoInformationDialog_ViewBinding implements Unbinder {
  private VideoInformationDialog target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View view2131296715;

  public VideoInformationDialog_ViewBinding(final VideoInformationDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvInfrormation = Utils.findRequiredViewAsType(source, R.id.tv_infrormation, "field 'tvInfrormation'", TextView.class);
    // Found once as a plain view because it is both a field and a click target, then cast to
    // LinearLayout below.
    view = Utils.findRequiredView(source, R.id.ll_info_buy_song, "field 'llInfoBuySong' and method 'buySong'");
    target.llInfoBuySong = Utils.castView(view, R.id.ll_info_buy_song, "field 'llInfoBuySong'", LinearLayout.class);
    view2131296715 = view;
    // The debouncing listener drops taps that come right after one is handled, so a quick double
    // tap starts one view intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buySong(Utils.<LinearLayout>castParam(p0, "doClick", 0, "buySong", 0));
      }
    });
    target.artistSign = Utils.findRequiredViewAsType(source, R.id.artist_sign, "field 'artistSign'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoInformationDialog target = this.target;
    // A second unbind call throws instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvArtist = null;
    target.tvViewCount = null;
    target.tvInfrormation = null;
    target.llInfoBuySong = null;
    target.artistSign = null;

    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
