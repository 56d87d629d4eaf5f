/*
 * Binds RequisitesDialog's five credit TextViews from the inflated view and wires bt_close to
 * onClose through a debounced listener. unbind may run only once; it nulls the fields and detaches
 * that listener.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class RequisitesDialog_ViewBinding implements Unbinder {
  private RequisitesDialog target;

  private View closeView;

  public RequisitesDialog_ViewBinding(final RequisitesDialog target, View source) {
    this.target = target;

    target.tvAuthorOfMusic = Utils.findRequiredViewAsType(source, R.id.tv_author_of_music, "field 'tvAuthorOfMusic'", TextView.class);
    target.tvAuthorOfWords = Utils.findRequiredViewAsType(source, R.id.tv_author_of_words, "field 'tvAuthorOfWords'", TextView.class);
    target.tvStageDirector = Utils.findRequiredViewAsType(source, R.id.tv_stage_director, "field 'tvStageDirector'", TextView.class);
    target.tvProducers = Utils.findRequiredViewAsType(source, R.id.tv_producers, "field 'tvProducers'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    // bt_close is bound only for its click, so its View is kept in closeView for unbind to clear.
    View view = Utils.findRequiredView(source, R.id.bt_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequisitesDialog target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthorOfMusic = null;
    target.tvAuthorOfWords = null;
    target.tvStageDirector = null;
    target.tvProducers = null;
    target.tvCopyright = null;

    // Removing the listener drops the anonymous class's reference to the dialog fragment, so the
    // view no longer keeps it reachable.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
