/*
 * Shows one row per genre in a vertical list. It inflates item_genre for each row and passes that
 * row's GenreViewModel, the owning fragment and the request type to GenreHolder, which builds the
 * row's own horizontal video list.
 */
package tv.ello.activitytry.ui.fragment.videos;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;

class GenreAdapter extends BaseAdapter<GenreViewModel> {

    private String type;
    private Fragment fragment;


    public GenreAdapter(Fragment fragment, String type) {
        super(fragment.getActivity(), 0, 0, GenreViewModel.class);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public GenreHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre,
                parent, false);
        return new GenreHolder(v);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only GenreHolder rows are bound with genre data; holders of any other type are skipped
        // here.
        if (holder instanceof GenreHolder) {
            GenreHolder h = (GenreHolder) holder;
            h.bindView(mData.get(position), fragment,type);
        }
    }
}
