/*
 * Pages through a list of photo URLs, with one GalleryPhotoFragment per page, starting at a stored
 * position. The list comes from setPhotos or, when that field is null, from the copy kept in the
 * arguments bundle. This lets a recreated fragment rebuild its pager. The adapter reads the photos
 * field each time it creates or counts pages.
 */
package tv.ello.activitytry.ui.fragment.artist_details.galleryviewer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.ArrayList;
import java.util.List;

import tv.ello.R;

public class GalleryPhotoViewerFragment extends MvpAppCompatFragment {
    /**
     * The position and a copy of the list go into the arguments bundle; a list given to setPhotos
     * before onCreateView is used in preference to the stored copy.
     */
    public static GalleryPhotoViewerFragment newInstance(int i, List<String> photos) {
        Bundle args= new Bundle();
        args.putInt("position", i);
        // putStringArrayList needs an ArrayList, so the list is copied into one. A null list is
        // stored as null.
        args.putStringArrayList("photos", photos == null ? null : new ArrayList<>(photos));
        GalleryPhotoViewerFragment f = new GalleryPhotoViewerFragment();
        f.setPhotos(photos);
        f.setArguments(args);
        return f;
    }

    @BindView(R.id.vPhotoPager)
    ViewPager vPhotoPager;
    private Unbinder unbinder;
    private List<String> photos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_pager, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Falls back to the first page when no position was stored.
        int position = getArguments().getInt("position", 0);
        // After the system recreates the fragment only the bundle survives, so the field is null
        // and the stored copy is used.
        if (photos == null) {
            photos = getArguments().getStringArrayList("photos");
        }
        // Pages are created through the child fragment manager so their lifecycle follows this
        // fragment. FragmentPagerAdapter keeps created pages in that manager and reuses them.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return GalleryPhotoFragment.newInstance(photos.get(position));
            }

            @Override
            public int getCount() {
                return photos.size();
            }
        };

        vPhotoPager.setAdapter(adapter);
        // Called after setAdapter because the pager has no items to select before that. ViewPager
        // clamps a position beyond the list to the last page.
        vPhotoPager.setCurrentItem(position);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Only affects the pager if called before onCreateView builds the adapter. The copy in the
     * bundle is not updated.
     */
    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
