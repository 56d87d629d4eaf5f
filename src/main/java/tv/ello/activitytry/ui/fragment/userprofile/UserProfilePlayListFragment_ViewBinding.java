/*
 * Binds the fragment's list field to the required GridView with the app's own R.id.list and nulls
 * it on unbind; a second unbind throws IllegalStateException because the first call clears target.
 */
package tv.ello.activitytry.ui.fragment.userprofile;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class UserProfilePlayListFragment_ViewBinding implements Unbinder {
    private UserProfilePlayListFragment target;

    public UserProfilePlayListFragment_ViewBinding(UserProfilePlayListFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", GridView.class);
    }

    @Override
    public void unbind() {
        UserProfilePlayListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
