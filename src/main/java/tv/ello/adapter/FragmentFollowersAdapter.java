/*
 * Lists follower accounts with a follow control on each row and runs the follow and unfollow
 * requests. Each item's subscribe value drives its row: 1 shows an unfollow icon, 2 shows a
 * spinner and locks the control, and any other value shows a follow icon, with separate icons for
 * artists and users. A tap sets the item to 2, redraws, and starts FollowTask. FollowTask calls
 * the matching REST method off the main thread, writes the result back into the shared data list
 * and redraws when done.
 */
package tv.ello.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.data.FollowHolder;
import tv.ello.data.FollowersAggregate;

public class FragmentFollowersAdapter extends BaseAdapter {
    private final List<FollowersAggregate> data;
    private final Context context;

    public FragmentFollowersAdapter(Context activity, List<FollowersAggregate> data) {
        this.data = data;
        this.context = activity;
    }

    @Override
    public int getCount() {
        return data.size();
    }


    /**
     * Returns the position itself, not the item; code that needs the item must read the data list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            // Takes the inflater from the context's system service, so this path works with any
            // Context.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fragment_followers_item, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder(rowView);

            // Attached once per inflated row. The FollowHolder tag, refreshed on every bind, tells
            // this shared listener which item the row shows at the moment of the tap.
            viewHolder.ibtnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowHolder f = (FollowHolder) v.getTag();
                    updateFollowStatus(f);
                }
            });
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = ((ViewHolder) rowView.getTag());
        holder.progressFollow.setVisibility(View.GONE);
        holder.title.setText(data.get(position).getName());
        holder.artist.setText(context.getResources().getQuantityString(R.plurals.follower, data.get(position).getFollowersCount(), data.get(position).getFollowersCount()));

        String value = data.get(position).getPicture();
        String type = data.get(position).getType();

        // 1 means followed and 2 means a request is in flight; any other value counts as not
        // followed.
        int subscribe = (data.get(position).getSubscribe());

        //reset state
        holder.progressFollow.setVisibility(View.GONE);
        holder.ibtnFollow.setClickable(true);
        //end reset
        if (data.get(position).getId() == NavigationDrawerActivity.PROFILE_ID) {
            // Hides the follow control on the row whose id equals
            // NavigationDrawerActivity.PROFILE_ID.
            holder.ibtnFollow.setVisibility(View.GONE);
        } else {
            holder.ibtnFollow.setVisibility(View.VISIBLE);
        }
        // Artists get a marker icon and their own follow and unfollow icons; every other type uses
        // the user icons.
        if (type.equals("artist")) {
            holder.imFavoriteIndicator.setVisibility(View.VISIBLE);

            if (subscribe == 1) {
                holder.ibtnFollow.setImageResource(R.drawable.ic_follow_remove);
            } else {
                holder.ibtnFollow.setImageResource(R.drawable.ic_follow_add);
            }
        } else {
            holder.imFavoriteIndicator.setVisibility(View.GONE);

            if (subscribe == 1) {
                holder.ibtnFollow.setImageResource(R.drawable.ic_presets_user_unfolow_bg);
            } else {
                holder.ibtnFollow.setImageResource(R.drawable.ic_presets_user_follow_bg);
            }
        }
        // While a request runs, the control is locked so a second tap can't start another task for
        // the same item. The reset above unlocks a recycled row once its new item is not pending.
        if (subscribe == 2) {
            holder.progressFollow.setVisibility(View.VISIBLE);
            holder.ibtnFollow.setClickable(false);

        }

        Glide.with(context)
                .load(value).error(R.drawable.im_programme_preview)
                .into(holder.photo);

        if (holder.followHolder == null) {
            // The holder's FollowHolder is refilled with this position's values rather than
            // replaced, so the tag set below describes the item the row now shows.
            holder.followHolder = new FollowHolder(position, data.get(position).getId(), data.get(position).getId() + "", data.get(position).getSubscribe(), data.get(position).getType(), data.get(position).getSlug());
        } else {
            holder.followHolder.setListPosition(position);
            holder.followHolder.setId(data.get(position).getId());
            holder.followHolder.setItemId(data.get(position).getId() + "");
            holder.followHolder.setSubscribe(data.get(position).getSubscribe());
            holder.followHolder.setType(data.get(position).getType());
            holder.followHolder.setSlug(data.get(position).getSlug());
        }
        holder.ibtnFollow.setTag(holder.followHolder);

        return rowView;
    }

    /**
     * Marks the item as pending (subscribe state 2) and sends the follow request.
     *
     * @param f
     */
    private void updateFollowStatus(FollowHolder f) {

        // The pending state is set before the request so the spinner appears at once. Example: a
        // user item at position 0 with subscribe 0 becomes 2 and its row locks. The task still
        // receives subscribe 0, so it calls followUser.
        if (data != null && data.get(f.getListPosition()) != null) {
            data.get(f.getListPosition()).setSubscribe(2);
            notifyDataSetChanged();
        }
        // The row's holder is bound again meanwhile, so the task gets the state of the tap.
        new FollowTask().execute(new FollowHolder(f.getListPosition(), f.getId(), f.getItemId(), f.getSubscribe(),
                f.getType(), f.getSlug()));
    }

    public static class ViewHolder {

        @BindView(R.id.im_user_preview)
        ImageView photo;
        @BindView(R.id.im_is_artist)
        ImageView imFavoriteIndicator;
        @BindView(R.id.tv_first_line)
        TextView title;
        @BindView(R.id.tv_second_line)
        TextView artist;
        @BindView(R.id.im_follow)
        ImageView ibtnFollow;
        @BindView(R.id.progress_follow)
        ProgressBar progressFollow;
        /**
         * Reused and refilled by getView; the click listener reaches it through the control's tag.
         */
        FollowHolder followHolder = new FollowHolder();


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public FollowHolder getFollowHolder() {
            return followHolder;
        }
    }

    /**
     * Runs one follow or unfollow request per tap on a background thread and stores the outcome in
     * the tapped item.
     */
    private class FollowTask extends AsyncTask<FollowHolder, Void, Void> {

        @Override
        protected Void doInBackground(FollowHolder... params) {
            // Stays 0 (not followed) unless the response reports the item followed or the request
            // fails.
            int status = 0;
            // Only the first FollowHolder is used; updateFollowStatus passes exactly one.
            FollowHolder f = params[0];

            try {
            // Each branch maps its response to 1 (followed) or 0. For an artist unfollow, a reply
            // whose isUnsubscribe is false means the follow still stands, so the status becomes 1;
            // for the other three calls, isSubscribe decides.
            if (f.getType().equals("artist")) {
                if (f.getSubscribe() == 1) {
                    SubscribeContainer response = ElloTvRestClient.get().unfollowArtist("", f.getItemId());
                    if (!response.getData().isUnsubscribe())
                        status = 1;
                    else
                        status = 0;
                } else {
                    SubscribeContainer response = ElloTvRestClient.get()
                            .followArtist("", f.getItemId());
                    if (response.getData().isSubscribe())
                        status = 1;
                }

            } else {
                if (f.getSubscribe() == 1) {
                    SubscribeContainer response = ElloTvRestClient.get().unfollowUser("", f.getItemId());
                    if (response.getData().isSubscribe())
                        status = 1;
                } else {
                    SubscribeContainer response = ElloTvRestClient.get().followUser("", f.getItemId());
                    if (response.getData().isSubscribe())
                        status = 1;
                }
            }
            } catch (RuntimeException e) {
                // Keeps the state from before the tap when the request or its response fails.
                status = f.getSubscribe();
            }
            // The result goes into the item at the position captured when the control was tapped,
            // and it is written from the background thread; the list is redrawn only in
            // onPostExecute.
            if (data != null || data.get(f.getListPosition()) != null) {
                data.get(f.getListPosition()).setSubscribe(status);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, so this redraw shows the new value and replaces the spinner
            // with an icon.
            notifyDataSetChanged();
        }
    }
}
