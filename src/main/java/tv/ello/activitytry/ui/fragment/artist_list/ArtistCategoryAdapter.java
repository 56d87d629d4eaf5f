/*
 * Shows artist categories as rows, each hosting its own horizontal RecyclerView of artists. Each
 * row's adapter and layout manager are kept in its ArtistCategoryViewModel, so a rebound row is
 * re-attached to the same objects while they are still reachable. The hosting FragmentActivity is
 * found from the parent's context when a view is first created and is given to every new
 * ArtistsAdapter.
 */
package tv.ello.activitytry.ui.fragment.artist_list;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;

public class ArtistCategoryAdapter extends BaseAdapter<ArtistCategoryViewModel> {
    private FragmentActivity activity;

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_artist_category, parent, false);
        // Resolved once and cached; if no FragmentActivity wraps the context it stays null and is
        // looked up again on the next create.
        if (activity == null) activity = findActivity(parent.getContext());
        return new ArtistCategoryViewHolder(view);
    }

    /**
     * The cast assumes every holder comes from onCreateActualViewHolder.
     */
    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ArtistCategoryViewHolder) holder).bind(getData().get(position), activity);
    }

    protected ArtistCategoryAdapter() {
        // The base receives a null context and zeroed arguments; this adapter inflates from the
        // parent's context instead.
        super(null, 0, 0, null);
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper around the activity, until a
        // FragmentActivity is found; returns null when the chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static class ArtistCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_elements)
        RecyclerView rvElements;

        public ArtistCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ArtistCategoryViewModel viewModel, FragmentActivity activity) {
            // The view model holds only weak references, so once the old adapter or manager has
            // been collected, fresh ones are made here and stored back.
            if (viewModel.getAdapter() == null) viewModel.setAdapter(new ArtistsAdapter(activity));
            if (viewModel.getLayoutManager() == null)
                viewModel.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            rvElements.setAdapter(viewModel.getAdapter());
            rvElements.setLayoutManager(viewModel.getLayoutManager());
        }
    }
}
