/*
 * Links ArtistInfoVideosFragment's three lists and its stores holder to views in the inflated
 * layout and later clears them. The constructor looks up each view by id, checks its type and
 * fails on any missing view. unbind nulls all four fields and throws if it is called a second
 * time.
 */
package tv.ello.activitytry.ui.fragment.artist_details.videos;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class ArtistInfoVideosFragment_ViewBinding implements Unbinder {
    private ArtistInfoVideosFragment target;

    public ArtistInfoVideosFragment_ViewBinding(ArtistInfoVideosFragment target, View source) {
        this.target = target;

        target.listVideos = Utils.findRequiredViewAsType(source, R.id.listVideos, "field 'listVideos'", RecyclerView.class);
        target.listStores = Utils.findRequiredViewAsType(source, R.id.listStores, "field 'listStores'", RecyclerView.class);
        // The field listSimilar maps to the id listsimilar, whose spelling differs from the field
        // name.
        target.listSimilar = Utils.findRequiredViewAsType(source, R.id.listsimilar, "field 'listSimilar'", RecyclerView.class);
        target.holderStores = Utils.findRequiredViewAsType(source, R.id.holderStores, "field 'holderStores'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ArtistInfoVideosFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind stop at the check above.
        this.target = null;
        target.listVideos = null;
        target.listStores = null;
        target.listSimilar = null;
        target.holderStores = null;
    }
}
