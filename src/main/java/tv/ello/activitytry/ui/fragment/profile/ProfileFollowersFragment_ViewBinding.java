/*
 * Looks up the GridView with id list in the fragment's view and assigns it to the fragment,
 * throwing if it is missing. unbind clears the field and throws if it is called a second time.
 */
package tv.ello.activitytry.ui.fragment.profile;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class ProfileFollowersFragment_ViewBinding implements Unbinder {
  private ProfileFollowersFragment target;

  public ProfileFollowersFragment_ViewBinding(ProfileFollowersFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", GridView.class);
  }

  @Override
  public void unbind() {
    ProfileFollowersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
