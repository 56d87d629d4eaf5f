package tv.ello.adapter;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.GsonModels.UserLibraryArtist;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bus.ResetUserLibraryPlaylist;
import tv.ello.data.LoginState;
import tv.ello.database.offlinequeue.QueueTable;
import tv.ello.dialogs.AuthentiationRequest;
import tv.ello.utils.Connection;

/**
 * Drag-reorderable list of followed artists. Tapping a row's subscribe area unfollows that artist.
 * Row ids come from each item's innerPosition.
 */
@Deprecated
public class UserLibraryArtistAdapter extends BaseAdapter implements Swappable {

    final int INVALID_ID = -1;
    private final List<UserLibraryArtist.DataEntity.ItemsEntity> data;
    private final FragmentActivity context;
    private final LinearLayout.LayoutParams layoutParams;

    public UserLibraryArtistAdapter(FragmentActivity activity, List<UserLibraryArtist.DataEntity.ItemsEntity> data) {
        super();
        this.data = data;
        context = activity;
        // dp to px, truncated by the cast. At density 2.0, 32dp gives a 64 px square and 16dp
        // gives 32 px margins on every side.
        int px = (int) (32 * context.getResources().getDisplayMetrics().density);
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
        // One LayoutParams instance is shared by the image holder of every row.
        layoutParams = new LinearLayout.LayoutParams(px, px);
        layoutParams.setMargins(margin, margin, margin, margin);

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
    public UserLibraryArtist.DataEntity.ItemsEntity getItem(int position) {
        // Out-of-range positions return null rather than throwing.
        if (position >= 0 && position < data.size())
            return data.get(position);
        else return null;
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        // The row id is innerPosition, not the server id. Out-of-range positions give -1.
        if (position >= 0 && position < data.size())
            return data.get(position).getInnerPosition();
        else return INVALID_ID;
    }

    /**
     * Indicates whether the item ids are stable across changes to the
     * underlying data.
     *
     * @return True if the same id always refers to the same object.
     */
    @Override
    public boolean hasStableIds() {
        // Stable ids here depend on innerPosition being kept equal to the list index after
        // removals.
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
            LayoutInflater l = context.getLayoutInflater();
            v = l.inflate(R.layout.listview_resorte, parent, false);
            ViewHolder holderView = new ViewHolder(v);
            // The index label is still filled in below but never shown by this adapter.
            holderView.tvIndex.setVisibility(View.GONE);
            // The listener is attached once per inflated view. The row is identified by the tag
            // set on every bind, so a recycled view acts on its current row.
            holderView.holderSubscribe.setOnClickListener(clickListener);

            v.setTag(holderView);
        }


        ViewHolder holder = (ViewHolder) v.getTag();
        holder.tvName.setText(data.get(position).getName());
        holder.imageHolder.setLayoutParams(layoutParams);
        // Shown 1-based: position 0 displays "1".
        holder.tvIndex.setText("" + (position + 1));
        // Stored as a boxed Integer; onClick unboxes it with an (int) cast.
        holder.holderSubscribe.setTag(position);

        String value = data.get(position).getPicture();
        Glide.with(context)
                .load(value)
                .error(R.drawable.background_placeholder)
                .centerCrop()
                .into(holder.imPhoto);

        Log.w("mcheck", "getView " + data.get(position).toString());

        return v;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = (int) v.getTag();
            final UserLibraryArtist.DataEntity.ItemsEntity item = data.get(position);

            // Only login state 1 reaches the network or queue; any other value shows the
            // authentication dialog.
            if (LoginState.INSTANCE.login == 1) {
                if (Connection.check(context)) {
                    ElloTvRestClient.get().unfollowArtist("", "" + data.get(position).getId(),
                            new Callback<SubscribeContainer>() {
                                @Override
                                public void success(SubscribeContainer subscribeContainer, Response response) {

                                    if (subscribeContainer != null) {
                                        // A false status changes nothing and shows no message. A
                                        // null body shows cannot_load_playlist instead.
                                        if (subscribeContainer.isStatus()) {
                                            data.remove(item);
                                            UserLibraryArtist.DataEntity.ItemsEntity u;
                                            // Renumbers innerPosition to 0..n-1 so ids match
                                            // indexes again. For example, removing index 1 of four
                                            // items leaves ids 0, 1, 2.
                                            for (int i = 0; i < data.size(); i++) {
                                                u = data.get(i);
                                                u.setInnerPosition(i);
                                                data.set(i, u);
                                            }
                                            notifyDataSetChanged();
                                            // Tells other listeners to reload the library playlist
                                            // after an unfollow.
                                            EventBus.getDefault().post(new ResetUserLibraryPlaylist());
                                            Toast.makeText(context, R.string.unsubscrabed_artist, Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        Toast.makeText(context, R.string.cannot_load_playlist, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    Toast.makeText(context, R.string.cannot_load_playlist, Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    // Offline: queue the unfollow request
                    QueueTable t = new QueueTable();
                    // Queued with code 3 and the same artist id as the online path. The row stays
                    // in the list; nothing here removes it.
                    t.addToQueue(context, "" + data.get(position).getId(), 3);
                }
            } else {
                AuthentiationRequest dialog = new AuthentiationRequest();
                dialog.show(context.getSupportFragmentManager(), "dialog");
            }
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

        // The server swap is keyed by slug. The local swap below runs without waiting for the
        // response.
        String slug1 = data.get(positionOne).getSlug();
        String slug2 = data.get(positionTwo).getSlug();
        final UserLibraryArtist.DataEntity.ItemsEntity itemOne = data.get(positionOne);
        final UserLibraryArtist.DataEntity.ItemsEntity itemTwo = data.get(positionTwo);

        ElloTvRestClient.get().swapItems("artists", slug1, slug2, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {

            }

            @Override
            public void failure(RetrofitError error) {
                int indexOne = data.indexOf(itemOne);
                int indexTwo = data.indexOf(itemTwo);
                if (indexOne >= 0 && indexTwo >= 0) {
                    Collections.swap(data, indexOne, indexTwo);
                    notifyDataSetChanged();
                }
            }
        });
        // set returns the item previously at positionOne, and that item is then written to
        // positionTwo. innerPosition is not changed, so each id stays with its item.
        UserLibraryArtist.DataEntity.ItemsEntity first = data.set(positionOne, getItem(positionTwo));

        notifyDataSetChanged();
        data.set(positionTwo, first);

    }

    /**
     * Views of one listview_resorte row.
     */
    public static final class ViewHolder {
        @BindView(R.id.holderSubscribe)
        LinearLayout holderSubscribe;
        @BindView(R.id.photo)
        ImageView imPhoto;
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.image_holder)
        RelativeLayout imageHolder;
        @BindView(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
