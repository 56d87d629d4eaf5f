/*
 * Connects UserLibraryShowsFragment to its layout. The constructor finds each required view in
 * source by id, stores it in the fragment's matching field, and routes clicks on holderBack,
 * emptyReload and emptyError to myClick. unbind reverses all of this and may be called only once.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import tv.ello.R;

public class UserLibraryShowsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private UserLibraryShowsFragment target;

  /**
   * This and the next two view fields keep the click targets so that unbind can detach their
   * listeners.
   */
  private View view2131296473;

  private View view2131296419;

  private View view2131296417;

  public UserLibraryShowsFragment_ViewBinding(final UserLibraryShowsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the view is missing or of
    // another type, so a layout mismatch fails at bind time.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", DynamicListView.class);
    target.progressHolder = Utils.findRequiredViewAsType(source, R.id.progressHolder, "field 'progressHolder'", RelativeLayout.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.emptyHolder, "field 'emptyHolder'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.holderBack, "field 'holderBack' and method 'myClick'");
    // Looked up once and then cast, because the same view serves both as the field and as the
    // click target; the cast type matches the fragment's LinearLayout field.
    target.holderBack = Utils.castView(view, R.id.holderBack, "field 'holderBack'", LinearLayout.class);
    view2131296473 = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself, and forwards the
    // rest to myClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emptyReload, "field 'emptyReload' and method 'myClick'");
    target.emptyReload = Utils.castView(view, R.id.emptyReload, "field 'emptyReload'", LinearLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emptyError, "field 'emptyError' and method 'myClick'");
    target.emptyError = Utils.castView(view, R.id.emptyError, "field 'emptyError'", LinearLayout.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.holderError = Utils.findRequiredViewAsType(source, R.id.holderError, "field 'holderError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserLibraryShowsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progressHolder = null;
    target.emptyHolder = null;
    target.holderBack = null;
    target.emptyReload = null;
    target.tvError = null;
    target.emptyError = null;
    target.holderError = null;

    // Removing the listeners drops the views' references to the fragment held through these
    // listener objects.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
