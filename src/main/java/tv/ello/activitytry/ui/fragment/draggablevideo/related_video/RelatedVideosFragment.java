/*
 * Shows the related videos stored by DragViewRelatedPageContentProvider as a horizontal list and
 * highlights the selected one. While resumed, it listens to the private "related" preferences and
 * keeps a CursorLoader running, and each load rebuilds mData, hands it to VideoAdapter and
 * reapplies the stored selection. A row tap posts OpenVideo and writes the row's index, and that
 * write comes back through the change listener to scroll to the row and highlight it. onPause
 * tears down both the listener and the loader.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo.related_video;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tv.ello.R;
import tv.ello.bus.OpenVideo;
import tv.ello.bus.UpdateRelatedListPosition;
import tv.ello.data.PlaylistVariables;
import tv.ello.database.dragview.related.DragViewRelatedPageContentProvider;
import tv.ello.utils.Connection;

public class RelatedVideosFragment extends Fragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tvCategoryTitle)
    TextView tvCategoryTitle;
    @BindView(R.id.holderCategory)
    FrameLayout holderCategory;
    Unbinder unbinder;
    boolean hideReloads;
    private VideoAdapter videoAdapter;
    List<RelatedVideo> mData = new ArrayList<>();

    SharedPreferences indexPreference;
    boolean playlist = false;

    /**
     * Handles row taps; without a connection the tap does nothing, so neither the event is posted
     * nor the stored index changed.
     */
    VideoAdapter.AdapterListener listener = new VideoAdapter.AdapterListener() {
        @Override
        public void onItemSelected(RelatedVideo model, int position) {
            if (Connection.check(getActivity())){
                PlaylistVariables.INSTANCE.playlist = false;
                EventBus.getDefault().post(new OpenVideo(model.getVideoSlug(),true));
                // Storing the index is what moves the highlight: the write fires
                // indexChangeListener, which reads the value back in updateSelection.
                SharedPreferences.Editor editor = indexPreference.edit();
                editor.putInt("index", position);
                editor.apply();
            }
        }
    };

    /**
     * Reacts to a change of any key in the "related" file, not only "index", and ignores changes
     * while the fragment is not resumed.
     */
    SharedPreferences.OnSharedPreferenceChangeListener indexChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (isResumed()) {
                updateSelection(sharedPreferences);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        videoAdapter = new VideoAdapter(getContext(), listener);
        videoAdapter.enableEmptyHolder(R.string.related_videos_empty);
        list.setAdapter(videoAdapter);
        RecyclerView.LayoutManager llm = new CustomLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(llm);
        indexPreference = getActivity().getSharedPreferences("related", 0);
        Bundle b = getArguments();
        if (b != null) {
            playlist = b.getBoolean("playlist", false);
        } else {
            hideReloads = false;
        }
        return view;
    }

    /**
     * Sets the related-videos title only when b is false and leaves the current title when it is
     * true. Like setPlaylistTitle, it needs the bound view, so it must be called between
     * onCreateView and onDestroyView.
     */
    public void setPlaylist(boolean b) {
        if (!b) {
            tvCategoryTitle.setText(R.string.related_videos);
        }
    }

    public void setPlaylistTitle(String playlistTitle) {
        tvCategoryTitle.setText(playlistTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        indexPreference.registerOnSharedPreferenceChangeListener(indexChangeListener);
        // restartLoader is used instead of initLoader so that every resume forces a fresh query,
        // because onPause destroys the loader.
        getLoaderManager().restartLoader(R.integer.related_videos_loader, null, cursorLoader);
    }

    @Override
    public void onPause() {
        super.onPause();
        indexPreference.unregisterOnSharedPreferenceChangeListener(indexChangeListener);
        // With the loader destroyed, a paused fragment receives no cursor; onLoadFinished checks
        // isResumed as a second guard.
        getLoaderManager().destroyLoader(R.integer.related_videos_loader);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onEvent(UpdateRelatedListPosition event) {
        updatePosition(event.getPosition());
    }

    public void updatePosition(int adapterPosition) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reads the stored index (-1 when absent) and size, and changes nothing when size is 0 or
     * missing. For example, index 4 with size 10 scrolls to row 4 and highlights it, while a
     * missing index with size 10 clears the highlight because the adapter receives -1.
     */
    private void updateSelection(SharedPreferences sharedPreferences) {
        int index = sharedPreferences.getInt("index", -1);
        int size = sharedPreferences.getInt("size", 0);
        if (size > 0) {
            makeSelection(index, size);
            videoAdapter.updateSelection(index);
        }
    }

    /**
     * Jumps to the row with the item margin as its offset, then smooth-scrolls to the same
     * position. Any exception, such as one from a layout manager that is not a
     * LinearLayoutManager, is caught and the scroll is skipped.
     */
    private void makeSelection(int index, int size) {
        if (list != null && size >= 0) {
            try {
                LinearLayoutManager llm = (LinearLayoutManager) list.getLayoutManager();
                llm.scrollToPositionWithOffset(index, getResources().getDimensionPixelOffset(R.dimen.item_margin));
                list.smoothScrollToPosition(index);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Only loader id R.integer.related_videos_loader is handled. Any other id gets a null loader.
     */
    private final LoaderManager.LoaderCallbacks<Cursor> cursorLoader = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            CursorLoader loader = null;
            switch (id) {
                case R.integer.related_videos_loader:
                    loader = new CursorLoader(getActivity(), DragViewRelatedPageContentProvider.CONTENT_URI, null, null, null, null);
                    break;
            }
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (isResumed()) {
                switch (loader.getId()) {
                    case R.integer.related_videos_loader:
                        loadFinished(data);
                        break;
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };

    /**
     * Rebuilds mData from the cursor's current position onward, so a fresh cursor that starts
     * before its first row yields every row. The same list instance is passed to setItems each
     * time, and the stored selection is then reapplied to the new rows.
     */
    public void loadFinished(Cursor data) {
        mData.clear();
        while (data.moveToNext()) {
            RelatedVideo video = new RelatedVideo(data);
            mData.add(video);
        }
        videoAdapter.setItems(mData);
        updateSelection(indexPreference);
    }


}
