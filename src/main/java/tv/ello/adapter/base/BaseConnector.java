/*
 * Connects a RecyclerView, a BaseAdapter and a scroll listener for paged loading. When the list
 * nears its end or the retry row is tapped, startLoading adds a progress row and marks the
 * listener busy. The subclass's loadMore then fetches the requested page and reports back through
 * onLoaded, onLoadedWithReset or showError. The page counter lives in the scroll listener and
 * advances only when a non-empty page arrives.
 */
package tv.ello.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.util.List;

public abstract class BaseConnector<T> {

    BaseScrollListener scrollListener = new BaseScrollListener() {
        @Override
        public void loadMore(int page) {
            // The listener has already set its own flag, and the connector's startLoading also
            // puts the progress row into the adapter.
            BaseConnector.this.startLoading();
            BaseConnector.this.loadMore(page);
        }
    };

    BaseAdapterListener adapterListener = new BaseAdapterListener() {
        @Override
        public void onRetryClicked() {
            startLoading();
            // Requests currentPage + 1, the page that failed, because the counter advances only
            // after a non-empty load.
            BaseConnector.this.loadMore(scrollListener.getCurrentPage() + 1);
        }
    };

    private RecyclerView list;
    private BaseAdapter<T> adapter;

    public BaseConnector(RecyclerView list, BaseAdapter<T> adapter, RecyclerView.LayoutManager lm) {
        this.list = list;
        this.adapter = adapter;
        this.adapter.setRetryListener(adapterListener);
        this.list.addOnScrollListener(scrollListener);
        this.list.setLayoutManager(lm);
        this.list.setAdapter(adapter);
    }

    public BaseAdapter<T> getAdapter()
    {
        return adapter;
    }

    public boolean isResumed()
    {
        // A window token exists only while the list is attached to a window.
        return list != null && list.getWindowToken() != null;
    }

    public Context getContext()
    {
        return list.getContext();
    }

    public abstract void loadMore(int page);

    public void startLoading() {
        scrollListener.startLoading();
        adapter.startLoading();
    }

    public void onLoaded(List<T> data) {
        adapter.addItems(data);
        // An empty page adds no items and leaves the listener's flag set and the page unchanged,
        // so scrolling requests no further pages.
        if (!data.isEmpty()) {
            scrollListener.onLoaded();
            list.post(new Runnable() {
                @Override
                public void run() {
                    // load the next page right away if the loaded items don't fill the list
                    if (list.getLayoutManager().getChildCount() > 0 && list.getLayoutManager().getChildCount() >= list.getAdapter().getItemCount()) {
                        // With every row laid out, the last child is the last row. If its bottom
                        // is above the list's bottom, the screen is not filled and the next page
                        // is requested. A missing view counts as filled.
                        View bottomView = list.getLayoutManager().findViewByPosition(list.getLayoutManager().getChildCount() - 1);
                        int bottom = bottomView != null ? bottomView.getBottom() : Integer.MAX_VALUE;
                        if (bottom < list.getBottom()) {
                            startLoading();
                            loadMore(scrollListener.getCurrentPage() + 1);
                        }
                    }
                }
            });
        }
    }

    public void onLoadedWithReset(List<T> data) {
        adapter.setItems(data);
        if (!data.isEmpty()) {
            scrollListener.onLoaded();
        }
    }

    public void setPage(int page) {
        scrollListener.setPage(page);
    }

    /**
     * Empties the adapter's list in place and sets the page to 0, so the next non-empty load
     * advances it to 1.
     */
    public void reset() {
        if(adapter != null) {
            List<Object> l = adapter.getData();
            if(l != null) {
                l.clear();
            }
        }
        setPage(0);
    }

    public void showError() {
        adapter.showError();
    }

    public void showError(String title) {
        adapter.showError(title);
    }

    public void showError(Throwable t) {
        Log.e("mcheck", "failure:  " + t.getMessage());
        adapter.showError(t);
    }

    public interface BaseAdapterListener {
        void onRetryClicked();
    }

}
