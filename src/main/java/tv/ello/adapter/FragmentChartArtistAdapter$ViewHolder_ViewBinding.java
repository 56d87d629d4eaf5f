/*
 * Connects the eight views of a chart artist row to the holder's fields, keeping the view-id names
 * as field names, and clears them again later. The constructor finds each id in the row view with
 * the ButterKnife Utils helper, which fails when a view is missing or has the wrong type. unbind
 * sets every field to null and may be called only once; a later call throws instead of clearing
 * again.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class FragmentChartArtistAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; a null here means unbind has already run.
     */
    private FragmentChartArtistAdapter.ViewHolder target;

    public FragmentChartArtistAdapter$ViewHolder_ViewBinding(FragmentChartArtistAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imPhoto = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'imPhoto'", ImageView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
        target.imageHolder = Utils.findRequiredViewAsType(source, R.id.imageHolder, "field 'imageHolder'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbThumbnail, "field 'progressBar'", ProgressBar.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
        target.imSubscribe = Utils.findRequiredViewAsType(source, R.id.imSubscribe, "field 'imSubscribe'", ImageView.class);
        target.holderSubscribe = Utils.findRequiredViewAsType(source, R.id.holderSubscribe, "field 'holderSubscribe'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentChartArtistAdapter.ViewHolder target = this.target;
        // Guard so that a second unbind fails loudly instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imPhoto = null;
        target.tvIndex = null;
        target.imageHolder = null;
        target.tvName = null;
        target.progressBar = null;
        target.tvSubscribe = null;
        target.imSubscribe = null;
        target.holderSubscribe = null;
    }
}
