/*
 * Shows one photo from a URL in a zoomable view. newInstance stores the URL in the arguments
 * bundle. onCreateView binds the view, asks Glide for a bitmap of that URL with full disk caching,
 * and gives the bitmap to the zoomable view once it arrives. onDestroyView clears the binding, so
 * a bitmap that arrives afterwards is dropped by the null check in the target.
 */
package tv.ello.activitytry.ui.fragment.artist_details.galleryviewer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import tv.ello.R;

public class GalleryPhotoFragment extends Fragment {

    /**
     * The URL is kept in the arguments bundle under the key that onCreateView reads back, so it
     * survives the system recreating the fragment.
     */
    public static GalleryPhotoFragment newInstance(String photoUrl) {
        Bundle args = new Bundle();
        args.putString("photoUrl", photoUrl);
        GalleryPhotoFragment fragment = new GalleryPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

   @BindView(R.id.imPhoto) SubsamplingScaleImageView imPhoto;
   private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_gallery_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Lets the user zoom in until the image is shown at ten times its size.
        imPhoto.setMaxScale(10);
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The load can finish after onDestroyView has unbound and nulled imPhoto, and this
                // check drops the bitmap in that case.
                if (imPhoto != null) {
                    imPhoto.setImage(ImageSource.bitmap(resource));
                }
            }
        };

        // asBitmap is needed because the target only accepts a Bitmap. DiskCacheStrategy.ALL keeps
        // both the source and the resized result on disk.
        Glide.with(getContext()).load(getArguments().getString("photoUrl")).asBitmap()
                .animate(R.anim.fade_in).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
