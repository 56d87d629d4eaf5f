/*
 * Connects the six views of a chart row, including the index text and the views holder, to the
 * holder's fields, and clears them again later. The constructor finds each id in the row view and
 * fails if a view is missing or has another type. unbind sets every field to null and throws if it
 * is called a second time.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public final class FragmentChartAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks these bindings as cleared.
     */
    private FragmentChartAdapter.ViewHolder target;

    public FragmentChartAdapter$ViewHolder_ViewBinding(FragmentChartAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
        target.artist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'artist'", TextView.class);
        target.view_count = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'view_count'", TextView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'photo'", ImageView.class);
        target.index = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'index'", TextView.class);
        target.holderViews = Utils.findRequiredViewAsType(source, R.id.holderViews, "field 'holderViews'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentChartAdapter.ViewHolder target = this.target;
        // A repeated unbind throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.artist = null;
        target.view_count = null;
        target.photo = null;
        target.index = null;
        target.holderViews = null;
    }
}
