/*
 * Lists music playlists in a RecyclerView, each shown as a cover, its name and a store image.
 * BaseAdapter holds the data, read here through getData, and calls the two Actual hooks. Those
 * hooks inflate item_music_playlist and pass each playlist to MusicPlaylistHolder.bind. Binding
 * loads both images with Glide at pixel sizes derived from screen density. It also sets a click
 * listener that asks the system to view the playlist's link and ignores the tap when no app can
 * handle it.
 */
package tv.ello.activitytry.ui.fragment.home.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.data.MusicPlaylist;

public class HomeMusicPlaylistAdapter extends BaseAdapter<MusicPlaylist> {

    public HomeMusicPlaylistAdapter(Context context) {
        super(context, 144, 90, MusicPlaylist.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_music_playlist, parent, false);
        return new MusicPlaylistHolder(view);
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MusicPlaylistHolder instances are bound; other holders are left alone.
        if (holder instanceof MusicPlaylistHolder) {
            MusicPlaylistHolder musicPlaylistHolder = (MusicPlaylistHolder) holder;
            MusicPlaylist playlist = getData().get(position);
            musicPlaylistHolder.bind(playlist);

        }
    }

    static class MusicPlaylistHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imMusicPlaylist) ImageView imMusicPlaylist;

        @BindView(R.id.tvMusicPlaylist) TextView tvMusicPlaylist;

        @BindView(R.id.imStore) ImageView imStore;

        public MusicPlaylistHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final MusicPlaylist musicPlaylist) {
            float density = itemView.getContext()
                    .getResources()
                    .getDisplayMetrics().density;
            // Sizes are dp scaled by density and truncated by the cast. At density 2.0 the cover
            // is 300 by 300 px and the store height 46 px; at density 1.5 the cover is 225 px and
            // the store height 34 px, from 34.5.
            int imageSize = (int) (150 * density);
            int storeHeght = (int) (23 * density);
            Glide.with(itemView.getContext())
                    .load(musicPlaylist.getImage())
                    .override(imageSize, imageSize)
                    .into(imMusicPlaylist);
            // The store image gets half the cover's width and a 23 dp height, so at density 2.0 it
            // is decoded at 150 by 46 px.
            Glide.with(itemView.getContext())
                    .load(musicPlaylist.getStoreImage())
                    .override(imageSize / 2, storeHeght)
                    .into(imStore);
            tvMusicPlaylist.setText(musicPlaylist.getName());

            // Each bind replaces the previous listener, so a recycled row opens the link of the
            // playlist it currently shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain ACTION_VIEW on the parsed link lets Android choose the app that
                    // handles that URI.
                    final Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.setData(Uri.parse(musicPlaylist.getLink()));
                    try {
                        itemView.getContext().startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app can view this link; the tap does nothing.
                    }
                }
            });
        }
    }
}
