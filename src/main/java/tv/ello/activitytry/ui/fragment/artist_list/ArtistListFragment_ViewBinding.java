/*
 * Binds ArtistListFragment's views by id and hooks the network error holder to reloadBasePage
 * through a debounced click listener. The constructor fills the fragment's fields from the given
 * root view. unbind nulls those fields and detaches the listener, after which the fragment must
 * not read them. Only the first unbind is allowed; a second one throws because the stored target
 * is already cleared.
 */
package tv.ello.activitytry.ui.fragment.artist_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.CustomizeButton;

public class ArtistListFragment_ViewBinding implements Unbinder {
  private ArtistListFragment target;

  /**
   * Keeps the clickable holder so unbind can remove its listener separately from the fragment's
   * field.
   */
  private View view2131296529;

  public ArtistListFragment_ViewBinding(final ArtistListFragment target, View source) {
    this.target = target;

    View view;
    target.btnCustomize = Utils.findRequiredViewAsType(source, R.id.btn_customize, "field 'btnCustomize'", CustomizeButton.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", RecyclerView.class);
    target.listPopular = Utils.findRequiredViewAsType(source, R.id.list_popular, "field 'listPopular'", RecyclerView.class);
    target.listAZ = Utils.findRequiredViewAsType(source, R.id.list_a_from_z, "field 'listAZ'", RecyclerView.class);
    target.holderError = Utils.findRequiredViewAsType(source, R.id.holder_error, "field 'holderError'", LinearLayout.class);
    // The holder is found once as a plain view for the listener and then cast to FrameLayout for
    // the field; a view of another type makes castView fail.
    view = Utils.findRequiredView(source, R.id.holder_network_error, "field 'holderNetworkError' and method 'reloadBasePage'");
    target.holderNetworkError = Utils.castView(view, R.id.holder_network_error, "field 'holderNetworkError'", FrameLayout.class);
    view2131296529 = view;
    // Debounced, so rapid repeated taps do not each start a reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadBasePage();
      }
    });
  }

  @Override
  public void unbind() {
    ArtistListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCustomize = null;
    target.contentFrame = null;
    target.listNew = null;
    target.listPopular = null;
    target.listAZ = null;
    target.holderError = null;
    target.holderNetworkError = null;

    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
