/*
 * Holds one section's playlist items and click listener, together with the adapter and layout
 * manager currently showing them.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.support.v7.widget.LinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.List;

import tv.ello.GsonModels.browse.ConciergeItem;

/**
 * Represents section view holder model
 * <p>
 * Keeps section data and corresponding adapter and layout manager
 */
public class SectionViewModel {

    private List<ConciergeItem> items;
    private OnPlaylistClickListener onPlaylistClickListener;

    public SectionViewModel(List<ConciergeItem> items, OnPlaylistClickListener onPlaylistClickListener) {
        this.items = items;
        this.onPlaylistClickListener = onPlaylistClickListener;
    }

    public List<ConciergeItem> getItems() {
        return items;
    }

    /**
     * Held weakly so this model does not keep the adapter alive. getAdapter returns null before
     * setAdapter is called or once the adapter has been collected.
     */
    private WeakReference<ExtendedBrowseAdapter> adapter = new WeakReference<ExtendedBrowseAdapter>(null);

    public ExtendedBrowseAdapter getAdapter() {
        return adapter.get();
    }

    public void setAdapter(ExtendedBrowseAdapter adapter) {
        // Passes the stored listener on, so clicks from whichever adapter is attached reach the
        // same receiver. The adapter must not be null.
        adapter.setOnPlaylistClickListener(onPlaylistClickListener);
        this.adapter = new WeakReference<ExtendedBrowseAdapter>(adapter);
    }

    /**
     * Held weakly for the same reason as the adapter, so getLayoutManager returns null in the same
     * cases.
     */
    private WeakReference<LinearLayoutManager> layoutManager = new WeakReference<LinearLayoutManager>(null);

    public LinearLayoutManager getLayoutManager() {
        return layoutManager.get();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = new WeakReference<LinearLayoutManager>(layoutManager);
    }


}
