/*
 * Links GalleryPhotoFragment's imPhoto field to the view with id imPhoto and later clears it. The
 * constructor fails if the view is missing or has another type.
 */
package tv.ello.activitytry.ui.fragment.artist_details.galleryviewer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import tv.ello.R;

public class GalleryPhotoFragment_ViewBinding implements Unbinder {
    private GalleryPhotoFragment target;

    public GalleryPhotoFragment_ViewBinding(GalleryPhotoFragment target, View source) {
        this.target = target;

        target.imPhoto = Utils.findRequiredViewAsType(source, R.id.imPhoto, "field 'imPhoto'", SubsamplingScaleImageView.class);
    }

    @Override
    public void unbind() {
        GalleryPhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a second unbind fail at the check above.
        this.target = null;
        target.imPhoto = null;
    }
}
