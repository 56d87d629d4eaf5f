/*
 * Connects the five views of a video grid card, including its progress bar, to the holder's
 * fields, and clears them again later. The constructor finds each id in the row view and fails
 * when a view is missing or has another type. unbind sets all fields to null and may be called
 * only once.
 */
package tv.ello.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public final class FragmentArtistVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks these bindings as cleared.
     */
    private FragmentArtistVideoAdapter.ViewHolder target;

    public FragmentArtistVideoAdapter$ViewHolder_ViewBinding(FragmentArtistVideoAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
        target.artist = Utils.findRequiredViewAsType(source, R.id.tvArtist, "field 'artist'", TextView.class);
        target.view_count = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'view_count'", TextView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'photo'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbThumbnail, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FragmentArtistVideoAdapter.ViewHolder target = this.target;
        // Calling unbind again throws here, so clearing happens exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.artist = null;
        target.view_count = null;
        target.photo = null;
        target.progressBar = null;
    }
}
