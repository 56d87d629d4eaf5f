/*
 * Binds UserLibraryPlaylistsFragment's annotated fields and click handler. The constructor looks
 * up each view by id in the inflated layout, checks its type and stores it in the fragment's
 * field. For four of those views it also forwards clicks to myClick. unbind reverses this, nulling
 * every field and listener, and may run only once per binding.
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

public class UserLibraryPlaylistsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; a null value marks the bindings as already cleared.
   */
  private UserLibraryPlaylistsFragment target;

  private View view2131296473;

  private View view2131296419;

  private View view2131296417;

  private View view2131296969;

  public UserLibraryPlaylistsFragment_ViewBinding(final UserLibraryPlaylistsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", DynamicListView.class);
    target.progressHolder = Utils.findRequiredViewAsType(source, R.id.progress_holder, "field 'progressHolder'", RelativeLayout.class);
    target.emptyHolder = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyHolder'", LinearLayout.class);
    // A clickable view is found once, cast into its field, and also kept in a view field so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.holder_back, "field 'holderBack' and method 'myClick'");
    target.holderBack = Utils.castView(view, R.id.holder_back, "field 'holderBack'", RelativeLayout.class);
    view2131296473 = view;
    // The debouncing listener ignores further clicks until the main thread's next loop, so a
    // double tap on back pops only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_reload, "field 'emptyReload' and method 'myClick'");
    target.emptyReload = Utils.castView(view, R.id.empty_reload, "field 'emptyReload'", LinearLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // tvError is bound but set nowhere else shown, so its text comes from the layout.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_error, "field 'emptyError' and method 'myClick'");
    target.emptyError = Utils.castView(view, R.id.empty_error, "field 'emptyError'", LinearLayout.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.holderError = Utils.findRequiredViewAsType(source, R.id.holder_error, "field 'holderError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCreateEmptyPlaylist, "field 'tvCreateEmptyPlaylist' and method 'myClick'");
    target.tvCreateEmptyPlaylist = Utils.castView(view, R.id.tvCreateEmptyPlaylist, "field 'tvCreateEmptyPlaylist'", TextView.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeping a local copy lets this.target be cleared first while the fragment's fields are still
    // reachable for nulling.
    UserLibraryPlaylistsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null until the next onCreateView binds them
    // again.
    target.list = null;
    target.progressHolder = null;
    target.emptyHolder = null;
    target.holderBack = null;
    target.emptyReload = null;
    target.tvError = null;
    target.emptyError = null;
    target.holderError = null;
    target.tvCreateEmptyPlaylist = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
  }
}
