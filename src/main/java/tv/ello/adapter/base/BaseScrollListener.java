/*
 * Requests the next page when a forward scroll leaves fewer than six rows past the last visible
 * one. A flag then blocks further requests until onLoaded or onError clears it.
 */
package tv.ello.adapter.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class BaseScrollListener extends RecyclerView.OnScrollListener {

    private boolean isLoading = false;
    private int currentPage = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (dx != 0 || dy != 0 || recyclerView.canScrollVertically(1) || recyclerView.canScrollHorizontally(1) || isLoading) {

            if (!isLoading) {
                if (dx > 0 || dy > 0) {

                    // Requires a LinearLayoutManager or a subclass of it. For example, 20 rows
                    // with the last visible at 15 leaves 5, so page currentPage + 1 is requested.
                    int fvp = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (recyclerView.getAdapter().getItemCount() - fvp < 6) {
                        startLoading();
                        loadMore(currentPage + 1);
                    }
                }
            }
        }
    }

    public abstract void loadMore(int page);

    public void startLoading() {
        isLoading = true;
    }

    public void onLoaded() {
        currentPage++;
        isLoading = false;
    }

    public void onError() {
        isLoading = false;
    }

    public void setPage(int page)
    {
        currentPage = page;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
