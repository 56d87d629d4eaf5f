/*
 * Backs a list of library videos with a List of ItemsEntity, drawing each row with title, artist,
 * poster and an optional overflow button. swapItems swaps two rows in the list at once and asks
 * the server to store the swap, undoing it if that call fails. When online, the overflow button
 * removes the row's video from the library, renumbers the remaining items and posts a bus event;
 * offline, it writes the request to a local queue. Item ids come from each item's inner position,
 * so that value must stay in step with list order.
 */
package tv.ello.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nhaarman.listviewanimations.util.Swappable;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.AddToLibrary;
import tv.ello.GsonModels.UserLibraryVideos.DataEntity.ItemsEntity;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bus.ResetUserLibraryPlaylist;
import tv.ello.database.offlinequeue.QueueTable;
import tv.ello.utils.Connection;

@Deprecated
public class UserLibraryVideosAdapter extends BaseAdapter implements Swappable {

    /**
     * Sent as the first argument of the server swap call; it stays "videos" when the constructor
     * taking showButton is used.
     */
    private String swapTarget = "videos";
    private boolean showButton = false;

    /**
     * Uses the given swap target and always shows the overflow button.
     */
    public UserLibraryVideosAdapter(Context activity, String swapTarget ,List<ItemsEntity> data) {
        this.data = data;
        this.swapTarget = swapTarget;
        this.context = activity;
        showButton = true;
    }

    public UserLibraryVideosAdapter(Context activity, List<ItemsEntity> data, boolean showButton) {
        this.data = data;
        this.context = activity;
        this.showButton = showButton;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ItemsEntity getItem(int position) {
        // Out-of-range positions give null rather than an exception.
        if (position < 0 || position >= data.size())
            return null;
        return data.get(position);
    }

    final int INVALID_ID = -1;

    @Override
    public long getItemId(int position) {

        if (position < 0 || position >= data.size())
            return INVALID_ID;
        // The id is the item's inner position, not the list index; the removal handler resets
        // inner positions to indices, so ids stay unique after a row is gone.
        return data.get(position).getInnerPosition();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            // Casts the context to Activity to get its inflater, so the adapter must be built with
            // an Activity context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.listrow_playlist_children, parent, false);
            // Configure view holder
            ViewHolder viewHolder = new ViewHolder(rowView);
            // The listener is attached once per new row; recycled rows keep it, and only the
            // position tag below is refreshed.
            viewHolder.overflow.setOnClickListener(clickListener);
            rowView.setTag(viewHolder);
        }

        // Fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        if (showButton){
            holder.overflow.setVisibility(View.VISIBLE);
        }
        else{
            holder.overflow.setVisibility(View.GONE);
        }
        holder.title.setText(data.get(position).getTitle());
        holder.artist.setText(data.get(position).getName());
        // The button's tag carries the current position, which the click listener reads back to
        // find the item.
        holder.overflow.setTag(position);
        String value = (data.get(position).getPicture());
        // Rows with an empty name hide the artist line; visibility is set both ways because
        // recycled rows may still carry the previous row's state.
        if (data.get(position).getName().equals("")){
            holder.artist.setVisibility(View.GONE);
        }
        else{
            holder.artist.setVisibility(View.VISIBLE);
        }
        // Glide loads the picture into the photo view and shows poster_error if loading fails.
        Glide.with(context)
                .load(value)
                .error(R.drawable.poster_error)
                .into(holder.photo);

        return rowView;
    }

    @Override
    public void swapItems(int positionOne, int positionTwo) {

        // The items are captured before the local swap so that the failure callback can find them
        // by identity later.
        String slug1 = data.get(positionOne).getSlug();
        String slug2 = data.get(positionTwo).getSlug();
        final ItemsEntity itemOne = data.get(positionOne);
        final ItemsEntity itemTwo = data.get(positionTwo);

        ElloTvRestClient.get().swapItems(swapTarget,slug1, slug2, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
            }

            @Override
            public void failure(RetrofitError error) {
                // Looks the items up again instead of reusing positionOne and positionTwo, since
                // later swaps or removals may have moved them; if either item is gone, nothing is
                // undone.
                int i = data.indexOf(itemOne);
                int j = data.indexOf(itemTwo);
                if (i >= 0 && j >= 0) {
                    Collections.swap(data, i, j);
                    notifyDataSetChanged();
                }
            }
        });

        // The local swap happens right away, before the server answers: data.set returns the old
        // item at positionOne, which then goes to positionTwo. For example, [A,B] with positions 0
        // and 1 gives temp A, then [B,B], then [B,A].
        ItemsEntity temp = data.set(positionOne, getItem(positionTwo));
        notifyDataSetChanged();
        data.set(positionTwo, temp);
    }
    View.OnClickListener clickListener = new View.OnClickListener() {



        @Override
        public void onClick(View v) {
            // The position comes from the tag set in getView; the item is captured here so that
            // the success callback removes the right entry even if positions shift in the
            // meantime.
            final int position = (int) v.getTag();
            final ItemsEntity item = data.get(position);

                // Connection.check chooses between a live server call and the offline queue.
                if (Connection.check(context)){
                    ElloTvRestClient.get()
                            .removeFromLibrary(data.get(position).getSlug() + "", new Callback<AddToLibrary>() {

                                @Override
                                public void success(AddToLibrary subscribeContainer, retrofit.client.Response response) {

                                    if (subscribeContainer != null) {

                                        if (subscribeContainer.getStatus()) {
                                            data.remove(item);
                                            // update remaining positions
                                            for (int i = 0; i < data.size(); i++) {
                                                ItemsEntity u = data.get(i);
                                                u.setInnerPosition(i);
                                                data.set(i, u);
                                            }
                                            notifyDataSetChanged();
                                            // Posts ResetUserLibraryPlaylist on the default
                                            // EventBus so that subscribers can react to the
                                            // removal.
                                            EventBus.getDefault().post(new ResetUserLibraryPlaylist());
                                            Toast.makeText(context, R.string.str_removed, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(context, R.string.str_not_removed, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    Toast.makeText(context, R.string.str_not_removed, Toast.LENGTH_SHORT).show();

                                }
                            });
                }
                else{
                    QueueTable q = new QueueTable();
                    // Offline, the item's id goes to the queue table with code 3 instead of to the
                    // server, and the row stays in the list.
                    q.addToQueue(context, data.get(position).getId()+"", 3);
                }

        }

    };


    /**
     * The caller's list is held by reference and changed in place by swaps and removals.
     */
    private final List<ItemsEntity> data;
    private final Context context;

    public static final class ViewHolder {

        @BindView(R.id.tv_title)
        public TextView title;

        @BindView(R.id.tv_description)
        TextView artist;

        @BindView(R.id.iv_photo)
        ImageView photo;

        @BindView(R.id.ib_overflow)
        ImageButton overflow;

        private ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
