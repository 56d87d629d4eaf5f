/*
 * Shows an artist's photo gallery as a grid and acts as the GalleryView for a GalleryPresenter.
 * newInstance stores the artist slug, which the presenter receives when it is created. The
 * presenter loads photos and calls back into addPictures, startLoading and onError, which pass
 * straight through to the adapter. A tap on a photo goes from the adapter to the presenter and
 * returns here as showGalleryViewer, which opens a viewer fragment in the parent's container.
 */
package tv.ello.activitytry.ui.fragment.artist_details.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

import tv.ello.activitytry.ui.fragment.artist_details.galleryviewer.GalleryPhotoViewerFragment;
import tv.ello.R;

public class ArtistInfoGalleryFragment extends MvpAppCompatFragment implements GalleryView {

    private static final String ARG_SLUG = "slug";

    private String slug;

    @InjectPresenter
    GalleryPresenter presenter;

    @BindView(R.id.rvGallery)
    RecyclerView rvGallery;

    private GalleryAdapter galleryAdapter;

    private Unbinder unbinder;

    public ArtistInfoGalleryFragment() {
    }

    @ProvidePresenter
    GalleryPresenter provideGalleryPresenter() {
        // slug is read from the arguments set in newInstance, so it survives recreation. A fragment
        // built through the empty constructor with no arguments passes null.
        if (slug == null && getArguments() != null) {
            slug = getArguments().getString(ARG_SLUG);
        }
        return new GalleryPresenter(slug);
    }

    public static ArtistInfoGalleryFragment newInstance(String slug) {
        ArtistInfoGalleryFragment fragment = new ArtistInfoGalleryFragment();
        // The field serves this instance, and the copy in the arguments is what a recreated
        // fragment reads back.
        fragment.slug = slug;
        Bundle args = new Bundle();
        args.putString(ARG_SLUG, slug);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_info_gallery, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Works out the column count from the screen width. Each cell takes its width plus twice
        // the vertical padding, and twice the horizontal padding is taken off the screen width.
        // For example, a 1080 px screen with 16 px horizontal padding, 200 px cells and 8 px
        // vertical padding gives (1080 - 32) / 216 = 4 columns, because integer division drops the
        // remainder.
        float verticalPadding = 2 * getResources().getDimension(R.dimen.gallery_vertical_padding);
        float cellWidth = getResources().getDimension(R.dimen.gallery_cell_width) + verticalPadding;
        float horizontalPadding = 2 * getResources().getDimension(R.dimen.gallery_horizontal_padding);
        int spanCount = (getResources().getDisplayMetrics().widthPixels - (int) horizontalPadding) / (int) cellWidth;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // The adapter needs the layout manager so it can set which rows span the full width.
        galleryAdapter = new GalleryAdapter(getContext(), layoutManager);
        galleryAdapter.enableEmptyHolder(R.string.artist_gallery_empty);
        // The presenter must already be injected at this point, because it receives the image
        // clicks.
        galleryAdapter.setOnImageClickListener(presenter);
        rvGallery.setLayoutManager(layoutManager);
        rvGallery.setAdapter(galleryAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void addPictures(List<String> photos) {
        // The presenter sends the whole accumulated list each time, so replacing the items is
        // enough.
        galleryAdapter.setItems(photos);
    }

    @Override
    public void startLoading() {
        galleryAdapter.startLoading();
    }

    @Override
    public void onError(String error) {
        galleryAdapter.showError(error);
    }

    @Override
    public void onError(@StringRes int errorRes) {
        onError(getString(errorRes));
    }

    @Override
    public void showGalleryViewer(int position, List<String> photos) {
        // Added through the parent fragment's own fragment manager, so this fragment must be
        // nested. The back stack entry lets Back remove the viewer.
        getParentFragment().getFragmentManager()
                .beginTransaction()
                .add(R.id.container_over_body, GalleryPhotoViewerFragment.newInstance(position, photos))
                .addToBackStack(null)
                .commit();
    }
}
