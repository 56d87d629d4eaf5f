/*
 * Shows a playlist's items as editable list rows and keeps the local order matched to the
 * server's. getView fills each row from the shared data list. The row's action button flips the
 * item's deleted flag, which getView then draws as struck-through text, a faded picture and an add
 * icon. swapItems, called when two rows trade places, sends the swap for the playlist given to
 * setPlaylistId and swaps the two entries locally at once; if the request fails, the local swap is
 * undone. showControll decides whether the action button appears on the next redraw.
 */
package tv.ello.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nhaarman.listviewanimations.util.Swappable;

import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.UserPlayListSlugsGSON;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;

public class FragmentEditPlaylistAdapter extends BaseAdapter implements Swappable {
    private final List<UserPlayListSlugsGSON> data;
    private final Context context;
    private boolean showControl = false;
    private int playlistId;
    /**
     * Id that getItemId returns for a position outside the list.
     */
    final int INVALID_ID = -1;

    public FragmentEditPlaylistAdapter(Context activity, List<UserPlayListSlugsGSON> data) {
        this.data = data;
        this.context = activity;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UserPlayListSlugsGSON getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each item's inner position rather than its list index, so an item keeps
        // its id after a swap, as hasStableIds promises.
        return position >= 0 && position < data.size() ? data.get(position).getInnerPosition() : INVALID_ID;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            // The adapter's context must be an Activity; any other Context fails this cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.fragment_program_edit_item, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder(rowView);
            // The listener is attached once per inflated row, but the row is reused for other
            // positions. It therefore reads the position from the button's tag, which every bind
            // below rewrites.
            viewHolder.ibtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    data.get(position).setDeleted(!data.get(position).isDeleted());
                    notifyDataSetChanged();
                }
            });
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = ((ViewHolder) rowView.getTag());
        holder.title.setText(data.get(position).getTitle());
        holder.artist.setText(data.get(position).getName());
        String value = data.get(position).getPreview();
        Glide.with(context)
                .load(value).error(R.drawable.im_preview_remove)
                .into(holder.photo);
        // A recycled row keeps the paint flags, icon and alpha of its last item, so both branches
        // set them explicitly rather than changing only the deleted case.
        if (data.get(position).isDeleted()) {
            holder.ibtnAction.setImageResource(R.drawable.ic_add_video);
            holder.title.setPaintFlags(holder.title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.artist.setPaintFlags(holder.artist.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.photo.setAlpha(0.8f);
        } else {
            holder.ibtnAction.setImageResource(R.drawable.ic_remove_video);
            holder.title.setPaintFlags(holder.title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.artist.setPaintFlags(holder.artist.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.photo.setAlpha(1f);
        }

        holder.ibtnAction.setTag(position);


        if (showControl) {
            holder.ibtnAction.setVisibility(View.VISIBLE);
        } else {
            holder.ibtnAction.setVisibility(View.GONE);
        }
        return rowView;
    }

    /**
     * Only stores the flag; it takes effect when the list next calls getView.
     */
    public void showControll(boolean show) {
        showControl = show;
    }

    public void setPlaylistId(int id) {
        this.playlistId = id;
    }

    @Override
    public void swapItems(int positionOne, int positionTwo) {
        //swap on server + swap in memory
        String slug1 = data.get(positionOne).getSlug() + "";
        // Slugs are sent as strings; appending "" turns the value into text.
        String slug2 = data.get(positionTwo).getSlug() + "";
        final UserPlayListSlugsGSON itemOne = data.get(positionOne);
        final UserPlayListSlugsGSON itemTwo = data.get(positionTwo);
        // The request goes out before the local swap, and its callback arrives later, after the
        // list may have changed. failure therefore looks both items up again with indexOf and
        // swaps them back only if both are still present.
        ElloTvRestClient.get().swapPlayListItems(playlistId, slug1, slug2, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {
                // The server kept its order, so the local swap is undone to match it.
                int indexOne = data.indexOf(itemOne);
                int indexTwo = data.indexOf(itemTwo);
                if (indexOne >= 0 && indexTwo >= 0) {
                    Collections.swap(data, indexOne, indexTwo);
                    notifyDataSetChanged();
                }
            }
        });
        // Swaps in place: set returns the entry it replaces, and that entry then goes to
        // positionTwo. For [A, B, C] with positions 0 and 2, set(0, C) returns A, and set(2, A)
        // gives [C, B, A].
        UserPlayListSlugsGSON first = data.set(positionOne, getItem(positionTwo));
        notifyDataSetChanged();
        data.set(positionTwo, first);
    }


    /**
     * Holds one row's views so getView can refill a recycled row without looking them up again.
     */
    static class ViewHolder {

        @BindView(R.id.im_user_preview)
        ImageView photo;
        @BindView(R.id.tv_first_line)
        TextView title;
        @BindView(R.id.tv_second_line)
        TextView artist;
        @BindView(R.id.ibtn_action)
        ImageButton ibtnAction;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
