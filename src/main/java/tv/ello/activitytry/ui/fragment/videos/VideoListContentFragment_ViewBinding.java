/*
 * Assigns the fragment's list from the inflated layout, failing if R.id.list is missing or is not
 * a RecyclerView. It clears the field on unbind, and a second unbind throws.
 */
package tv.ello.activitytry.ui.fragment.videos;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class VideoListContentFragment_ViewBinding implements Unbinder {
    private VideoListContentFragment target;

    public VideoListContentFragment_ViewBinding(VideoListContentFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the view is missing.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoListContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
