/*
 * Links GalleryPhotoViewerFragment's vPhotoPager field to the ViewPager with that id and clears it
 * on unbind. The lookup fails if the view is missing or has another type.
 */
package tv.ello.activitytry.ui.fragment.artist_details.galleryviewer;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ello.R;

public class GalleryPhotoViewerFragment_ViewBinding implements Unbinder {
    private GalleryPhotoViewerFragment target;

    public GalleryPhotoViewerFragment_ViewBinding(GalleryPhotoViewerFragment target, View source) {
        this.target = target;

        target.vPhotoPager = Utils.findRequiredViewAsType(source, R.id.vPhotoPager, "field 'vPhotoPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GalleryPhotoViewerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target was nulled just above, a repeated unbind throws instead of running this
        // again.
        this.target = null;
        target.vPhotoPager = null;
    }
}
