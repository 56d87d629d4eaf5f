/*
 * Binds the UserLibraryArtistsFragment layout into the fragment's fields and sends clicks on the
 * back, reload and error views to its myClick. unbind clears those fields, removes the three click
 * listeners and refuses a second call.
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

public class UserLibraryArtistsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind throws IllegalStateException.
   */
  private UserLibraryArtistsFragment target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners.
   */
  private View holderBackView;
  private View emptyReloadView;
  private View emptyErrorView;

  public UserLibraryArtistsFragment_ViewBinding(final UserLibraryArtistsFragment target,
      View source) {
    this.target = target;

    View view;
    // The list is looked up by the platform id android.R.id.list, and a view that is not a
    // DynamicListView fails the cast.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", DynamicListView.class);
    target.progressHolder = Utils.findRequiredViewAsType(source, R.id.progress_holder, "field 'progressHolder'", RelativeLayout.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.empty_holder, "field 'emptyHolder'", LinearLayout.class);
    // holder_back, empty_reload and empty_error all use one debouncing listener type, and each
    // forwards to target.myClick.
    view = Utils.findRequiredView(source, R.id.holder_back, "field 'holderBack' and method 'myClick'");
    target.holderBack = Utils.castView(view, R.id.holder_back, "field 'holderBack'", RelativeLayout.class);
    holderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_reload, "field 'emptyReload' and method 'myClick'");
    target.emptyReload = Utils.castView(view, R.id.empty_reload, "field 'emptyReload'", LinearLayout.class);
    emptyReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_error, "field 'emptyError' and method 'myClick'");
    target.emptyError = Utils.castView(view, R.id.empty_error, "field 'emptyError'", LinearLayout.class);
    emptyErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.holderError = Utils.findRequiredViewAsType(source, R.id.holder_error, "field 'holderError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserLibraryArtistsFragment target = this.target;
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

    // Each listener captured the fragment, so removing it keeps the views from holding the
    // fragment after unbind.
    holderBackView.setOnClickListener(null);
    holderBackView = null;
    emptyReloadView.setOnClickListener(null);
    emptyReloadView = null;
    emptyErrorView.setOnClickListener(null);
    emptyErrorView = null;
  }
}
