/*
 * Connects the eight views of a blogger row to the holder's fields, and clears them again later.
 * The constructor finds each id in the row view with the ButterKnife Utils helper, which fails
 * when a view is missing or has the wrong type. The holder's title field takes the tvName view.
 * unbind sets every field to null and may run only once; a second call throws.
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

public class FragmentBloggerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder receiving the views; unbind sets this to null to mark the binding as cleared.
     */
    private FragmentBloggerAdapter.ViewHolder target;

    public FragmentBloggerAdapter$ViewHolder_ViewBinding(FragmentBloggerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.photo = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'photo'", ImageView.class);
        target.index = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'index'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbThumbnail, "field 'progressBar'", ProgressBar.class);
        target.imageHolder = Utils.findRequiredViewAsType(source, R.id.imageHolder, "field 'imageHolder'", RelativeLayout.class);
        // The field named title is bound to the tvName id, so the layout must contain tvName.
        target.title = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'title'", TextView.class);
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
        target.imSubscribe = Utils.findRequiredViewAsType(source, R.id.imSubscribe, "field 'imSubscribe'", ImageView.class);
        target.holderSubscribe = Utils.findRequiredViewAsType(source, R.id.holderSubscribe, "field 'holderSubscribe'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentBloggerAdapter.ViewHolder target = this.target;
        // Guard against a repeated unbind, which would otherwise clear an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo = null;
        target.index = null;
        target.progressBar = null;
        target.imageHolder = null;
        target.title = null;
        target.tvSubscribe = null;
        target.imSubscribe = null;
        target.holderSubscribe = null;
    }
}
