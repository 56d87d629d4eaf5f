/*
 * Connects VideoAdapter.ViewHolder to its row. Each required view is looked up by id and stored in
 * its field, and the info button and the show view get click listeners that call showPopUp and
 * showartist. unbind nulls the fields, detaches both listeners, and can run only once.
 */
package tv.ello.activitytry.ui.fragment.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoAdapter.ViewHolder target;

    /**
     * These views are kept so unbind can remove their click listeners later.
     */
    private View view2131296327;

    private View view2131296790;

    public VideoAdapter$ViewHolder_ViewBinding(final VideoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", RoundedCornersImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tvArtist'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'showPopUp'");
        target.btnInfo = view;
        view2131296327 = view;
        // The debouncing listener drops clicks that come in quick succession, so a single tap runs
        // showPopUp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPopUp();
            }
        });
        target.imInfo = Utils.findRequiredViewAsType(source, R.id.im_info, "field 'imInfo'", ImageView.class);
        target.imViewCount = Utils.findRequiredViewAsType(source, R.id.im_view_count, "field 'imViewCount'", ImageView.class);
        target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
        // The show view is looked up only for its click handler, so no holder field is assigned
        // for it.
        view = Utils.findRequiredView(source, R.id.show, "method 'showartist'");
        view2131296790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showartist();
            }
        });
    }

    @Override
    public void unbind() {
        VideoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imPreview = null;
        target.tvTitle = null;
        target.tvArtist = null;
        target.btnInfo = null;
        target.imInfo = null;
        target.imViewCount = null;
        target.tvViewCount = null;

        // Removing the listeners stops the views from calling back into the holder after it has
        // been released.
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
        view2131296790.setOnClickListener(null);
        view2131296790 = null;
    }
}
