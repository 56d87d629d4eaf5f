/*
 * Connects the five views of an artist-info video row to the fields of its holder, and clears them
 * again later. The constructor finds each id in the given row view through the ButterKnife Utils
 * helper, which fails when a view is absent or has another type. unbind then sets every field back
 * to null and may run only once.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public final class FragmentArtistInfoVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that receives the views. unbind sets this to null, and that null marks the
     * binding as cleared.
     */
    private FragmentArtistInfoVideoAdapter.ViewHolder target;

    public FragmentArtistInfoVideoAdapter$ViewHolder_ViewBinding(FragmentArtistInfoVideoAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
        target.artist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'artist'", TextView.class);
        target.viewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'viewCount'", TextView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'photo'", ImageView.class);
        target.holderViews = Utils.findRequiredViewAsType(source, R.id.holderViews, "field 'holderViews'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentArtistInfoVideoAdapter.ViewHolder target = this.target;
        // A second unbind call ends here and throws, so the holder's fields are not cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.artist = null;
        target.viewCount = null;
        target.photo = null;
        target.holderViews = null;
    }
}
