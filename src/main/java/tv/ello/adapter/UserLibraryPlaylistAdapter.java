package tv.ello.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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

import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.UserLibraryPlaylists;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.dialogs.UserPlaylistOverflowDialog;

/**
 * Drag-reorderable list of the user's playlists. Each row's overflow button opens a dialog built
 * from that row's id, title and poster.
 */
@Deprecated
public class UserLibraryPlaylistAdapter extends BaseAdapter implements Swappable {

    final int INVALID_ID = -1;
    private final List<UserLibraryPlaylists.DataEntity.ItemsEntity> data;
    private final Context context;
    private FragmentManager fragmentManager;


    /**
     * The context must be an Activity, because getView casts it to get an inflater.
     */
    public UserLibraryPlaylistAdapter(Context activity, FragmentManager fragmentManager, List<UserLibraryPlaylists.DataEntity.ItemsEntity> data) {
        super();
        this.data = data;
        context = activity;
        this.fragmentManager = fragmentManager;

    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public UserLibraryPlaylists.DataEntity.ItemsEntity getItem(int position) {
        // Out-of-range positions return null rather than throwing.
        if (position >= 0 && position < data.size())
            return data.get(position);
        else
            return null;
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        // The row id is innerPosition, not the playlist id. Nothing in this class renumbers it.
        // Out-of-range positions give -1.
        if (position >= 0 && position < data.size())
            return data.get(position).getInnerPosition();
        else
            return INVALID_ID;
    }

    /**
     * Indicates whether the item ids are stable across changes to the
     * underlying data.
     *
     * @return True if the same id always refers to the same object.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters using the value of the 'android:layout_xxx'
     * attributes on the View XML.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view
     *                    we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *                    is non-null and of an appropriate type before using. If it is not possible to convert
     *                    this view to display the correct data, this method can create a new view.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            // This cast throws ClassCastException if the adapter was built with a non-Activity
            // context.
            LayoutInflater l = ((Activity) context).getLayoutInflater();
            v = l.inflate(R.layout.listview_video, parent, false);
            ViewHolder holderView = new ViewHolder(v);
            v.setTag(holderView);
        }


        ViewHolder holder = (ViewHolder) v.getTag();
        holder.title.setText(data.get(position).getTitle());


        // A fresh Bundle on every bind means a recycled button always carries the current row's
        // id, title and poster.
        Bundle arguments = new Bundle();
        arguments.putInt("object_id", data.get(position).getId());
        arguments.putString("title", data.get(position).getTitle());
        arguments.putString("photo", data.get(position).getPoster());
        holder.ibtnOverflow.setTag(arguments);
        // One listener instance serves all rows; the row is told apart only by the tag.
        holder.ibtnOverflow.setOnClickListener(onClickListener);


        String value = data.get(position).getPoster();
        Glide.with(context)
                .load(value)
                .error(R.drawable.ello_placeholder)
                .into(holder.photo);
        return v;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            UserPlaylistOverflowDialog dialog = new UserPlaylistOverflowDialog();
            Bundle b = (Bundle) v.getTag();
            // The tagged Bundle itself becomes the dialog's arguments.
            dialog.setArguments(b);

            dialog.show(fragmentManager, "dialog");
        }
    };

    /**
     * The swapItems() method must be implemented in order to let items be reordered via drag and drop
     * or other actions.
     *
     * @param positionOne int
     * @param positionTwo int
     */

    @Override
    public void swapItems(int positionOne, int positionTwo) {

        // Playlists are swapped by numeric id as text, e.g. id 42 is sent as "42". Artists are
        // swapped by slug instead.
        String slug1 = data.get(positionOne).getId() + "";
        String slug2 = data.get(positionTwo).getId() + "";
        final UserLibraryPlaylists.DataEntity.ItemsEntity item1 = data.get(positionOne);
        final UserLibraryPlaylists.DataEntity.ItemsEntity item2 = data.get(positionTwo);

        ElloTvRestClient.get().swapItems("playlists", slug1, slug2, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {

            }

            @Override
            public void failure(RetrofitError error) {
                // Put the two items back where they were before the swap.
                int index1 = data.indexOf(item1);
                int index2 = data.indexOf(item2);
                if (index1 >= 0 && index2 >= 0) {
                    Collections.swap(data, index1, index2);
                    notifyDataSetChanged();
                }
                Toast.makeText(context, R.string.error_fail, Toast.LENGTH_SHORT).show();
            }
        });
        // set returns the item previously at positionOne, and that item is then written to
        // positionTwo. innerPosition is not changed, so each id stays with its item.
        UserLibraryPlaylists.DataEntity.ItemsEntity first = data.set(positionOne, getItem(positionTwo));
        notifyDataSetChanged();
        data.set(positionTwo, first);

    }

    /**
     * Views of one listview_video row.
     */
    public static class ViewHolder {

        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.artist)
        TextView artist;
        @BindView(R.id.ibtnOverflow)
        ImageButton ibtnOverflow;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);

        }
    }
}
