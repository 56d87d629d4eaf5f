/*
 * Attaches the views of a home video row to a ViewHolder and wires the overflow button to the
 * holder's openOveflow method. Each view is looked up by id in the inflated row, and a missing
 * view or one of the wrong type throws. The overflow button is kept in a field so unbind can
 * remove its listener after nulling the holder's fields. A second call to unbind throws.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public final class FragmentHomeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentHomeVideoAdapter.ViewHolder target;

  private View view2131296596;

  public FragmentHomeVideoAdapter$ViewHolder_ViewBinding(
      final FragmentHomeVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_overflow, "field 'ibtnOverflow' and method 'openOveflow'");
    target.ibtnOverflow = Utils.castView(view, R.id.ibtn_overflow, "field 'ibtnOverflow'", ImageButton.class);
    view2131296596 = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread has handled
    // the first one, so a quick double tap calls openOveflow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOveflow(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentHomeVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvArtist = null;
    target.tvCount = null;
    target.ibtnOverflow = null;

    // Detaching the listener here stops the released holder from receiving clicks through the
    // view.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
