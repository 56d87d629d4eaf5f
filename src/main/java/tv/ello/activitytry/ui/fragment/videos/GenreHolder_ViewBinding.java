/*
 * Assigns GenreHolder's title, list and see-more views from the row view, and clears them again on
 * unbind.
 */
package tv.ello.activitytry.ui.fragment.videos;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class GenreHolder_ViewBinding implements Unbinder {
    private GenreHolder target;

    public GenreHolder_ViewBinding(GenreHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the field name appears in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.vSeeMore = Utils.findRequiredView(source, R.id.v_see_more, "field 'vSeeMore'");
    }

    @Override
    public void unbind() {
        GenreHolder target = this.target;
        // Nulling target first means unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.list = null;
        target.vSeeMore = null;
    }
}
