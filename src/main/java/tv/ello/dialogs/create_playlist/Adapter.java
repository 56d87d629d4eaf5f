/*
 * RecyclerView adapter that lists playlists as rows with a radio mark, a title and a video count.
 * It keeps the caller's list of ViewModel entries by reference, not a copy, and each holder stores
 * that same list. A click can therefore clear every entry's check before marking its own. The
 * listener is then told which model was chosen, and the caller must refresh the adapter for the
 * radio marks to redraw.
 */
package tv.ello.dialogs.create_playlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import tv.ello.R;

class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    private AdapterListener listener;
    /**
     * Shared with the caller; changes to it show only after a notify call.
     */
    private ArrayList<ViewModel> data;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_create_playlist_dialog, parent, false);
        return new ViewHolder(v);
    }

    public Adapter(AdapterListener listener, ArrayList<ViewModel> data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(data,position,listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    interface AdapterListener {
        void onItemClicked(ViewModel model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewModel model;
        ArrayList<ViewModel> data;
        AdapterListener listener;
        @BindView(R.id.text1)
        TextView text1;

        @BindView(R.id.text2)
        TextView text2;

        @BindView(R.id.hold_item)
        LinearLayout holdItem;

        @BindView(R.id.imCheck)
        ImageView imCheck;


        @BindView(R.id.divider)
        View divider;

        /**
         * Runs on every bind, so a recycled holder's model, list and listener are replaced
         * whenever it shows another position.
         */
        void bindView(ArrayList<ViewModel> data, int position, AdapterListener listener) {
            this.listener = listener;
            this.data = data;
            this.model = data.get(position);
            if (model.isChecked) {
                imCheck.setImageResource(R.drawable.radio_select);
            } else {
                imCheck.setImageResource(R.drawable.radio_un_select);
            }

            text1.setText(model.playlist.getTitle());
            // getQuantityString picks the plural form by count and also formats the count into the
            // text, which is why the number is passed twice.
            int videoInPlaylist = model.playlist.getVideos().size();
            text2.setText(itemView.getResources().getQuantityString(R.plurals.videos_video, videoInPlaylist, videoInPlaylist));


        }

        // Single choice: only the clicked playlist stays checked
        @OnClick(R.id.show)
        void chooseLang() {
            for (ViewModel vm : data) {
                vm.isChecked = false;
            }
            // Works through the shared list, so every row's flag changes even though only this
            // holder's view is touched here.
            model.isChecked = true;
            listener.onItemClicked(model);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
