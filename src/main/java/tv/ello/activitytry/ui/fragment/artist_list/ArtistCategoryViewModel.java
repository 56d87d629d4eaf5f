/*
 * Holds a category row's artists adapter and layout manager through weak references, so it never
 * keeps them alive on its own. Each getter returns null both before its setter is called and after
 * the referent has been collected.
 */
package tv.ello.activitytry.ui.fragment.artist_list;

import android.support.v7.widget.LinearLayoutManager;

import java.lang.ref.WeakReference;

public class ArtistCategoryViewModel {

    private WeakReference<ArtistsAdapter> adapter;
    private WeakReference<LinearLayoutManager> layoutManager;

    public ArtistsAdapter getAdapter() {
        return adapter == null ? null : adapter.get();
    }

    public void setAdapter(ArtistsAdapter adapter) {
        this.adapter = new WeakReference<>(adapter);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager == null ? null : layoutManager.get();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = new WeakReference<>(layoutManager);
    }
}
