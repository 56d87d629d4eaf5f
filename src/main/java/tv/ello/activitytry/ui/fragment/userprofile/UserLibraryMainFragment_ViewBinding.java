/*
 * Wires clicks for UserLibraryMainFragment. The constructor finds five views by id in the inflated
 * layout and forwards their clicks to myClivk. It keeps each view in a field so unbind can later
 * detach the listeners. No view fields of the fragment are assigned here.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;

public class UserLibraryMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private UserLibraryMainFragment target;

  private View view2131296586;

  private View view2131296534;

  private View view2131296464;

  private View view2131296579;

  private View view2131296564;

  public UserLibraryMainFragment_ViewBinding(final UserLibraryMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.user_profile_back, "method 'myClivk'");
    view2131296586 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next loop, so a
    // quick double tap calls myClivk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClivk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carousel_holder_playlists, "method 'myClivk'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClivk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carousel_holder_artists, "method 'myClivk'");
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClivk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carousel_holder_videos, "method 'myClivk'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClivk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carousel_holder_shows, "method 'myClivk'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClivk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener, and with it that listener's reference
    // to the fragment.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
