/*
 * Turns the rows of a feed cursor into list items built from six layouts. getItemViewType groups
 * each row's action_type into a layout slot, and newView inflates that layout and stores a holder
 * in the view's tag. bindView copies the row into a DataHolder, fills the holder according to the
 * raw action_type, and stores the DataHolder or an id string in the tags of the clickable views.
 * The shared click listeners read those tags back and then post EventBus events, open a share
 * chooser, or write through the content providers. The follow, reject and arrow listeners rewrite
 * the feed row's recommendation columns from another stored recommendation, and cancel deletes the
 * row.
 */
package tv.ello.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.R;
import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bus.ChangeDragViewBody;
import tv.ello.bus.MaximiseVideoHolder;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.bus.OpenVideo;
import tv.ello.bus.ShowUserProfile;
import tv.ello.data.PlaylistVariables;
import tv.ello.database.feedpage.FeedPageContentProvider;
import tv.ello.database.recomendations.RecPlayListContentProvider;
import tv.ello.database.userplaylist.UserPlayListContentProvider;
import tv.ello.utils.Connection;
import tv.ello.widget.CircularImageView;
import tv.ello.widget.RoundedCornersImageView;

public class FeedCursorAdapter extends CursorAdapter {

    /**
     * Created once from the constructor's context and reused by newView for every inflate.
     */
    final LayoutInflater mInflater; 
    /**
     * Colour resource read once; the holders paint the source photo background of the row at
     * position 0 with it.
     */
    private int darkGray;
    /**
     * Used by the click listeners, which run after binding, for provider access, connectivity
     * checks and starting the share chooser.
     */
    private Context context;
    /**
     * Pixel sizes passed to Glide overrides. They are static, so the most recently constructed
     * adapter's screen density sets them for every instance.
     */
    private static int avatarWidth, avatarHeight, videoWidth, videoHeight, artistHeight, artistWidth;

    /**
     * Starts with no cursor and flags 0, so the adapter neither auto-requeries nor registers a
     * content observer. A cursor must be supplied later through the CursorAdapter swap or change
     * methods.
     */
    public FeedCursorAdapter(Context context) {
        super(context, null, 0);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        darkGray = context.getResources().getColor(R.color.dark_gray);
        // Converts fixed dp sizes to pixels, truncating toward zero. At density 1.5 the avatar is
        // 132 by 75, the video 456 by 249 and the artist 135 by 135.
        float dencity = context.getResources().getDisplayMetrics().density;
        avatarWidth = (int) (88 * dencity);
        avatarHeight = (int) (50 * dencity);
        videoWidth = (int) (304 * dencity);
        videoHeight = (int) (166 * dencity);
        artistWidth = (int) (90 * dencity);
        artistHeight = (int) (90 * dencity);
    }

    /**
     * Maps action_type to a layout slot from 0 to 5. -47 gives 1, 13 gives 0, 2, 3 and 9 give 2, 8
     * gives 3, 4, 6, 7 and 12 give 4, and anything else gives 5. For example, a row with
     * action_type 9 gets the video layout. bindView's casts depend on this grouping, so any change
     * here must match the holder each bindView case expects.
     */
    @Override
    public int getItemViewType(int position) {
        // CursorAdapter.getItem moves the shared cursor to this position and returns it, so the
        // column read below comes from that row.
        Cursor c = (Cursor) getItem(position);
        int type = c.getInt(c.getColumnIndex("action_type"));
        if (type == -47) {
            type = 1;
        } else if (type == 13) {
            type = 0;
        } else if (type == 9 || type == 3 || type == 2) {
            type = 2;
        } else if (type == 8) {
            type = 3;
        } else if (type == 12) {
            type = 4;
        } else if (type == 7 || type == 6 || type == 4) {
            type = 4;
        } else {
            // The fallback covers types 1, 10 and 11, which bindView fills through GeneralHolder,
            // plus any type not listed.
            type = 5;
        }

        return type;
    }

    /**
     * Must exceed the largest value getItemViewType returns, 5, so that list recycling keeps a
     * separate view pool per layout.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * Picks the layout from getItemViewType at the cursor's current row and stores a new holder as
     * the view's tag. The holder binds its views and attaches its click listeners once, at
     * creation, so bindView only has to retrieve it.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View rowView = null;
        // getItemViewType moves the cursor through getItem; passing the cursor's own position
        // keeps it on the same row.
        int pos = cursor.getPosition();

        switch (getItemViewType(pos)) {
            case 1: // recommendation type
                rowView = mInflater.inflate(R.layout.item_feed_recommendation, parent, false);
                RecommendationHolder recommendationHolder = new RecommendationHolder(rowView);
                rowView.setTag(recommendationHolder);
                break;
            case 0: // concierge section
                rowView = mInflater.inflate(R.layout.item_feed_concierge, parent, false);
                ConciergeHolder conciergeHolder = new ConciergeHolder(rowView);
                rowView.setTag(conciergeHolder);
                break;
            case 2: // video type
                rowView = mInflater.inflate(R.layout.item_feed_video, parent, false);
                VideoHolder videoHolder = new VideoHolder(rowView);
                rowView.setTag(videoHolder);
                break;
            case 3: // artist item
                rowView = mInflater.inflate(R.layout.item_feed_artist, parent, false);
                ArtistHolder artistHolder = new ArtistHolder(rowView);
                rowView.setTag(artistHolder);
                break;
            case 4: // playlist item
                rowView = mInflater.inflate(R.layout.item_feed_playlist, parent, false);
                PlaylistHolder playlistHolder = new PlaylistHolder(rowView);
                rowView.setTag(playlistHolder);
                break;
            default: // general item
                rowView = mInflater.inflate(R.layout.item_feed_general, parent, false);
                GeneralHolder generalHolder = new GeneralHolder(rowView);
                rowView.setTag(generalHolder);
                break;
        }
        return rowView;
    }

    /**
     * Fills a new or recycled row. The switch uses the raw action_type, not the layout slot, and
     * each case casts the tag to the holder that newView created for that type's slot. A type with
     * no case here, such as 5, gets the general layout and keeps whatever a previous row left in
     * it.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Each bind builds a fresh DataHolder and stores it in view tags, so listeners later read
        // the values this row had at bind time, not the cursor's later position.
        DataHolder data = new DataHolder(cursor);
        switch (data.actionType) {
            case -47: // recommendation
                // The recommendation and concierge binds take no position, so these rows have no
                // position-0 background handling.
                RecommendationHolder recommendationHolder = (RecommendationHolder) view.getTag();
                recommendationHolder.bindView(data, context);
                break;

            case 13: // concierge
                ConciergeHolder conciergeHolder = (ConciergeHolder) view.getTag();
                conciergeHolder.bindView(data, context);
                break;

            case 1:
                GeneralHolder generalHolder1 = (GeneralHolder) view.getTag();
                // The holder's bindView runs first because it resets listeners, tags and
                // clickability; each case then sets its texts and images.
                generalHolder1.bindView(data, cursor.getPosition(), context);
                generalHolder1.sourceTime.setText(data.time);
                generalHolder1.sourceTarget.setVisibility(View.VISIBLE);
                generalHolder1.sourceTime.setVisibility(View.VISIBLE);
                // Glide scales the picture to the avatar pixel size and falls back to the default
                // avatar if the load fails.
                Glide.with(context).load(data.user1Photo).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(generalHolder1.sourcePhoto);
                // String concatenation turns a null name column into the text null; an empty name
                // leaves only the space.
                generalHolder1.sourceName.setText(data.user1FirstName + " " + data.user1LastName);
                generalHolder1.sourceAction.setText(context.getString(R.string.feed_action_started_following));
                // Type 1 shows the second user as the target. A header click goes to
                // playlistOpenListener, which opens that user's profile for type 1.
                generalHolder1.sourceTarget.setText(data.user2FirstName + " " + data.user2LastName);
                break;

            // Types 2 and 3 differ only in the action text. Both hide the target line, caption the
            // poster with video2Name and video2Title joined by a dash, and put the view-count
            // string in tvArtist.
            case 2:
                VideoHolder videoHolder2 = (VideoHolder) view.getTag();
                videoHolder2.bindView(data, cursor.getPosition(), context);
                videoHolder2.sourceTarget.setVisibility(View.GONE);
                videoHolder2.sourceTime.setVisibility(View.VISIBLE);
                videoHolder2.sourceTime.setText(data.time);
                videoHolder2.sourceName.setText(data.user1FirstName + " " + data.user1LastName);
                videoHolder2.sourceAction.setText(context.getString(R.string.feed_action_liked_video));
                Glide.with(context).load(data.user1Photo).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(videoHolder2.sourcePhoto);
                videoHolder2.tvTitle.setText(data.video2Name + " - " + data.video2Title);
                videoHolder2.tvArtist.setText(data.video2ViewCount);
                // Poster scaled to the video pixel size, with the video placeholder shown on
                // failure.
                Glide.with(context).load(data.video2Poster).override(videoWidth, videoHeight).centerCrop().error(R.drawable.placeholder_video_poster).into(videoHolder2.imPhoto);
                break;

            case 3:
                VideoHolder videoHolder = (VideoHolder) view.getTag();
                videoHolder.bindView(data, cursor.getPosition(), context);
                videoHolder.sourceTarget.setVisibility(View.GONE);
                videoHolder.sourceTime.setVisibility(View.VISIBLE);
                videoHolder.sourceTime.setText(data.time);
                videoHolder.sourceName.setText(data.user1FirstName + " " + data.user1LastName);
                videoHolder.sourceAction.setText(context.getString(R.string.feed_action_saved_video));
                Glide.with(context).load(data.user1Photo).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(videoHolder.sourcePhoto);
                videoHolder.tvTitle.setText(data.video2Name + " - " + data.video2Title);
                videoHolder.tvArtist.setText(data.video2ViewCount);
                Glide.with(context).load(data.video2Poster).override(videoWidth, videoHeight).centerCrop().error(R.drawable.placeholder_video_poster).into(videoHolder.imPhoto);
                break;

            // Types 4, 6 and 7 share the playlist layout with type 12. Types 4 and 6 show the
            // playlist title both as the header target and as the poster caption.
            case 4:
                PlaylistHolder playlistHolder1 = (PlaylistHolder) view.getTag();
                playlistHolder1.bindView(data, cursor.getPosition(), context);
                playlistHolder1.sourceTarget.setVisibility(View.VISIBLE);
                playlistHolder1.sourceTime.setVisibility(View.VISIBLE);
                playlistHolder1.sourceTime.setText(data.time);
                Glide.with(context).load(data.user1Photo).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(playlistHolder1.sourcePhoto);
                playlistHolder1.sourceName.setText(data.user1FirstName + " " + data.user1LastName);
                playlistHolder1.sourceAction.setText(context.getString(R.string.feed_action_added_to_playlist));
                playlistHolder1.sourceTarget.setText(data.playlist2Title);
                playlistHolder1.tvTitle.setText(data.playlist2Title);
                // Playlist poster at the video size, with the video poster placeholder on failure.
                Glide.with(context).load(data.playlist2Poster).override(videoWidth, videoHeight).centerCrop().error(R.drawable.placeholder_video_poster).into(playlistHolder1.imPhoto);
                break;

            // Unlike types 4 and 6, the target line is emptied; the playlist appears in the
            // title and poster.
            case 7:
                PlaylistHolder playlistHolder = (PlaylistHolder) view.getTag();
                playlistHolder.bindView(data, cursor.getPosition(), context);
                playlistHolder.sourceTarget.setVisibility(View.VISIBLE);
                playlistHolder.sourceTime.setVisibility(View.VISIBLE);
                playlistHolder.sourceTime.setText(data.time);
                Glide.with(context).load(data.user1Photo).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(playlistHolder.sourcePhoto);
                playlistHolder.sourceName.setText(data.user1FirstName + " " + data.user1LastName);
                playlistHolder.sourceAction.setText(context.getString(R.string.feed_action_created_playlist));
                playlistHolder.sourceTarget.setText(null);
                playlistHolder.tvTitle.setText(data.playlist2Title);
                Glide.with(context).load(data.playlist2Poster).override(videoWidth, videoHeight).centerCrop().error(R.drawable.placeholder_video_poster).into(playlistHolder.imPhoto);
                break;

            case 6:
                PlaylistHolder playlistHolder2 = (PlaylistHolder) view.getTag();
                playlistHolder2.bindView(data, cursor.getPosition(), context);
                playlistHolder2.sourceTarget.setVisibility(View.VISIBLE);
                playlistHolder2.sourceTime.setVisibility(View.VISIBLE);
                playlistHolder2.sourceTime.setText(data.time);
                Glide.with(context).load(data.user1Photo).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(playlistHolder2.sourcePhoto);
                playlistHolder2.sourceName.setText(data.user1FirstName + " " + data.user1LastName);
                playlistHolder2.sourceAction.setText(context.getString(R.string.feed_action_followed_playlist));
                playlistHolder2.sourceTarget.setText(data.playlist2Title);
                playlistHolder2.tvTitle.setText(data.playlist2Title);
                Glide.with(context).load(data.playlist2Poster).override(videoWidth, videoHeight).centerCrop().error(R.drawable.placeholder_video_poster).into(playlistHolder2.imPhoto);
                break;

            // Artist-follow row: the header names the user, and the body shows the followed artist
            // with a round picture at the artist size. Body clicks go to artistOpenListener, which
            // uses artist2Slug for this type.
            case 8:
                ArtistHolder artistHolder = (ArtistHolder) view.getTag();
                artistHolder.bindView(data, cursor.getPosition(), context);
                artistHolder.sourceTarget.setVisibility(View.GONE);
                artistHolder.sourceTime.setVisibility(View.VISIBLE);
                artistHolder.sourceTime.setText(data.time);
                artistHolder.sourceName.setText(data.user1FirstName + " " + data.user1LastName);
                artistHolder.sourceAction.setText(context.getString(R.string.feed_action_started_following));
                Glide.with(context).load(data.user1Photo).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(artistHolder.sourcePhoto);
                artistHolder.tvName.setText(data.artist2Name);
                Glide.with(context).load(data.artist2Picture).override(artistWidth, artistHeight).centerCrop().error(R.drawable.default_avatar).into(artistHolder.imPhoto);
                break;

            // The first artist is the source here. artistOpenListener picks artist1Slug only for
            // action types 9 and 10.
            case 9: // artist is the source of the video
                VideoHolder videoHolder3 = (VideoHolder) view.getTag();
                videoHolder3.bindView(data, cursor.getPosition(), context);
                // Set after bindView, which has just restored userOpenListener.
                // View.setOnClickListener also makes the holder clickable again, even when
                // bindView disabled it for an empty or non-positive user1Id.
                videoHolder3.sourcePhotoHolder.setOnClickListener(artistOpenListener);
                videoHolder3.sourceTime.setText(data.time);
                videoHolder3.sourceTarget.setVisibility(View.GONE);
                videoHolder3.sourceTime.setVisibility(View.VISIBLE);
                // The header names the artist, and the photo shows artist1's picture at avatar
                // size.
                videoHolder3.sourceName.setText(data.artist1Name);
                videoHolder3.sourceAction.setText(context.getString(R.string.feed_action_new_video));

                Glide.with(context).load(data.artist1Picture).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(videoHolder3.sourcePhoto);
                videoHolder3.tvTitle.setText(data.video2Name + " - " + data.video2Title);
                videoHolder3.tvArtist.setText(data.video2ViewCount);
                Glide.with(context).load(data.video2Poster).override(videoWidth, videoHeight).centerCrop().error(R.drawable.placeholder_video_poster).into(videoHolder3.imPhoto);
                break;

            // Artist as source and concert as target. The photo click goes to artistOpenListener,
            // which uses artist1Slug for types 9 and 10.
            case 10: // artist and concert
                GeneralHolder generalHolder3 = (GeneralHolder) view.getTag();
                generalHolder3.bindView(data, cursor.getPosition(), context);
                // Same order as type 9: this must follow generalHolder3.bindView, or the reset
                // there would replace this listener.
                generalHolder3.sourcePhotoHolder.setOnClickListener(artistOpenListener);
                generalHolder3.sourceTime.setText(data.time);
                generalHolder3.sourceTarget.setVisibility(View.VISIBLE);
                generalHolder3.sourceTime.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.artist1Picture).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(generalHolder3.sourcePhoto);
                generalHolder3.sourceName.setText(data.artist1Name);
                generalHolder3.sourceAction.setText(context.getString(R.string.feed_action_concert));
                generalHolder3.sourceTarget.setText(data.concert2Title);
                break;

            // The shared-playlist row uses the general layout. Its header click reaches
            // playlistOpenListener, which opens playlist2 for type 11.
            case 11:
                GeneralHolder generalHolder = (GeneralHolder) view.getTag();
                generalHolder.bindView(data, cursor.getPosition(), context);
                generalHolder.sourceTime.setText(data.time);
                generalHolder.sourceTarget.setVisibility(View.VISIBLE);
                generalHolder.sourceTime.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.user1Photo).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar).into(generalHolder.sourcePhoto);
                generalHolder.sourceName.setText(data.user1FirstName + " " + data.user1LastName);
                generalHolder.sourceAction.setText(context.getString(R.string.feed_action_shared_playlist));
                generalHolder.sourceTarget.setText(data.playlist2Title);
                break;

            case 12: // video added to a playlist
                PlaylistHolder playlistHolder3 = (PlaylistHolder) view.getTag();
                // Type 12 uses its own bind method, which rewires the playlist holder's listeners.
                // PlaylistHolder.bindView switches them back when the view is recycled for type 4,
                // 6 or 7.
                playlistHolder3.bindViewPlaylistAddedVideo(data, cursor.getPosition(), context);
                break;
            default:
                break;
        }
    }

    /**
     * Holder for the header-only layout used by types 1, 10, 11 and any unmapped type. The
     * constructor binds the views, then wires the photo to userOpenListener and the header to
     * playlistOpenListener.
     */
    class GeneralHolder {
        public void bindView(DataHolder data, int position, Context context) {
            // Only the row at cursor position 0 gets the dark gray background. All other rows get
            // the placeholder drawable, which also resets a recycled view that once showed row 0.
            if (position == 0)
                sourcePhoto.setBackgroundColor(darkGray);
            else
                sourcePhoto.setBackgroundResource(R.drawable.placeholder_image);
            // Restores the user listener in case this view last showed a type 10 row, which
            // swapped in artistOpenListener.
            sourcePhotoHolder.setOnClickListener(userOpenListener);
            sourcePhotoHolder.setTag(data);
            // Clickability is set after the listener because setOnClickListener makes the view
            // clickable. isEmpty covers null and empty ids, and a non-numeric id throws
            // NumberFormatException. For example, "15" makes the photo clickable and "0" does not.
            if (!TextUtils.isEmpty(data.user1Id) && Integer.parseInt(data.user1Id) > 0)
                sourcePhotoHolder.setClickable(true);
            else
                sourcePhotoHolder.setClickable(false);
            // The header's playlistOpenListener reads this DataHolder.
            sourceHeader.setTag(data);
        }

        @BindView(R.id.source_photo)
        RoundedCornersImageView sourcePhoto;
        @BindView(R.id.source_photo_holder)
        FrameLayout sourcePhotoHolder;
        @BindView(R.id.source_time)
        TextView sourceTime;
        @BindView(R.id.source_name)
        TextView sourceName;
        @BindView(R.id.source_action)
        TextView sourceAction;
        @BindView(R.id.source_target)
        TextView sourceTarget;
        @BindView(R.id.source_header)
        RelativeLayout sourceHeader;

        /**
         * ButterKnife.bind must come first: the listener calls below need the bound fields, which
         * are null until then.
         */
        GeneralHolder(View view) {
            ButterKnife.bind(this, view);
            sourcePhotoHolder.setOnClickListener(userOpenListener);
            sourceHeader.setOnClickListener(playlistOpenListener);
        }
    }

    /**
     * Holder for the playlist layout shared by action types 4, 6, 7 and 12. Its three clickable
     * areas carry different listeners and tags for type 12 than for the other types, so each bind
     * method sets all three.
     */
    class PlaylistHolder {
        @BindView(R.id.source_photo)
        RoundedCornersImageView sourcePhoto;
        @BindView(R.id.source_photo_holder)
        FrameLayout sourcePhotoHolder;
        @BindView(R.id.source_time)
        TextView sourceTime;
        @BindView(R.id.source_name)
        TextView sourceName;
        @BindView(R.id.source_action)
        TextView sourceAction;
        @BindView(R.id.source_target)
        TextView sourceTarget;
        @BindView(R.id.source_header)
        RelativeLayout sourceHeader;
        @BindView(R.id.im_photo)
        RoundedCornersImageView imPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.holder_share)
        LinearLayout holderShare;
        @BindView(R.id.source_holder)
        RelativeLayout sourceHolder;

        /**
         * Attaches the default listeners. For types 4, 6 and 7 the photo opens the user, the row
         * opens the playlist and the share button shares the playlist id.
         */
        PlaylistHolder(View view) {
            ButterKnife.bind(this, view);
            sourcePhotoHolder.setOnClickListener(userOpenListener);
            sourceHolder.setOnClickListener(playlistOpenListener);
            holderShare.setOnClickListener(playlistShareListener);
        }

        /**
         * Re-attaches the default listeners first, because a view recycled from a type 12 row
         * still carries the video and playlist listeners set by bindViewPlaylistAddedVideo.
         */
        public void bindView(DataHolder data, int position, Context context) {
            sourcePhotoHolder.setOnClickListener(userOpenListener);
            sourceHolder.setOnClickListener(playlistOpenListener);
            holderShare.setOnClickListener(playlistShareListener);
            if (position == 0)
                sourcePhoto.setBackgroundColor(darkGray);
            else
                sourcePhoto.setBackgroundResource(R.drawable.placeholder_image);
            sourcePhotoHolder.setTag(data);
            // Same rule as GeneralHolder: only a numeric user1Id above zero leaves the photo
            // clickable.
            if (!TextUtils.isEmpty(data.user1Id) && Integer.parseInt(data.user1Id) > 0)
                sourcePhotoHolder.setClickable(true);
            else
                sourcePhotoHolder.setClickable(false);
            sourceHeader.setTag(data);
            // playlistShareListener casts this tag to String, so it must be the id string, not the
            // DataHolder.
            holderShare.setTag(data.playlist2Id);

            Log.w("mcheck", " playlist id " + data.playlist2Id + ", img " + data.playlist2Poster);
            // playlistOpenListener reads the DataHolder from sourceHolder and uses its position
            // and action type to pick the playlist.
            sourceHolder.setTag(data);
        }

        /**
         * Binds a type 12 row, where the source is playlist1 and the body is video2. The photo
         * opens playlist1 through playlistOpenListener's type 12 branch, the row opens the video,
         * and the share button shares video2Slug.
         */
        public void bindViewPlaylistAddedVideo(DataHolder data, int position, Context context) {
            // setOnClickListener makes the photo clickable whatever user1Id holds, since this
            // method does not set clickability itself.
            sourcePhotoHolder.setOnClickListener(playlistOpenListener);
            sourceHolder.setOnClickListener(videoOpenListener);
            holderShare.setOnClickListener(videoShareListener);
            holderShare.setTag(data.video2Slug);
            sourcePhotoHolder.setTag(data);
            sourceHolder.setTag(data);
            sourceTime.setText(data.time);
            sourceTime.setVisibility(View.VISIBLE);
            sourceTarget.setVisibility(View.GONE);
            // The header names the playlist, not a user. Its picture is loaded at avatar size with
            // the default avatar as fallback.
            sourceName.setText(data.playlist1Title);
            sourceAction.setText(R.string.feed_action_playlist_video);
            Glide.with(context).load(data.playlist1Poster).override(avatarWidth, avatarHeight).centerCrop().error(R.drawable.default_avatar)
                    .into(sourcePhoto);
            // The caption is the video title alone, unlike the video rows, which prefix it with
            // video2Name.
            tvTitle.setText(data.video2Title);
            Glide.with(context).load(data.video2Poster).override(videoWidth, videoHeight).centerCrop().error(R.drawable.placeholder_video_poster).into(imPhoto);
        }
    }

    /**
     * Holder for the recommendation row (action_type -47). Listeners are attached once in the
     * constructor; bindView only stores the current DataHolder in each clickable view's tag and
     * shows the recommendation's picture and counts.
     */
    class RecommendationHolder {

        @BindView(R.id.im_avatar)
        RoundedCornersImageView imAvatar;
        @BindView(R.id.im_avatar_holder)
        RelativeLayout imAvatarHolder;
        @BindView(R.id.ello_recommends_subject)
        TextView elloRecommendsSubject;
        @BindView(R.id.ello_recommends_body_holder)
        RelativeLayout elloRecommendsBodyHolder;
        @BindView(R.id.ello_recommends_cancel)
        ImageView elloRecommendsCancel;
        @BindView(R.id.ello_recommends_left)
        ImageButton elloRecommendsLeft;
        @BindView(R.id.ello_recommends_right)
        ImageButton elloRecommendsRight;
        @BindView(R.id.ello_recommends_follow_button)
        LinearLayout elloRecommendsFollowButton;
        @BindView(R.id.ello_recommends_reject)
        TextView elloRecommendsReject;
        @BindView(R.id.im_video)
        ImageView imVideo;
        @BindView(R.id.holder_share)
        LinearLayout holderShare;
        @BindView(R.id.holder_followers)
        LinearLayout holderFollowers;
        @BindView(R.id.tv_followers)
        TextView tvFollowers;
        @BindView(R.id.ello_recommends_holder)
        RelativeLayout elloRecommendsHolder;

        /**
         * Binds the views before attaching the six listeners. The share button is wired on each
         * bind instead, because its listener depends on recType.
         */
        RecommendationHolder(View view) {
            ButterKnife.bind(this, view);
            
            // Body clicks open the item, follow and reject remove it from the stored list, cancel
            // removes the feed row, and the arrows step through the stored recommendations.
            elloRecommendsBodyHolder.setOnClickListener(recommendsBodyListener);
            elloRecommendsCancel.setOnClickListener(recommendationCancelListener);
            elloRecommendsLeft.setOnClickListener(recommendationLeftListener);
            elloRecommendsRight.setOnClickListener(recommendationRightListener);
            elloRecommendsFollowButton.setOnClickListener(recommendationFollowListener);
            elloRecommendsReject.setOnClickListener(recommendationRejectListener);
        }

        public void bindView(DataHolder data, Context context) {

            // Each of these six views carries the same DataHolder; the listeners read recId,
            // recType, recItemId and the feed row id from it.
            elloRecommendsBodyHolder.setTag(data);
            elloRecommendsLeft.setTag(data);
            elloRecommendsRight.setTag(data);
            elloRecommendsCancel.setTag(data);
            elloRecommendsFollowButton.setTag(data);
            elloRecommendsReject.setTag(data);
            elloRecommendsSubject.setText(data.recTitle);

            // Counts the stored recommendations on every bind to decide whether the arrows show,
            // and a null cursor counts as zero. For example, with 0 rows both arrows are hidden;
            // with 1 or more, both show.
            Cursor c = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null, null, null, null);
            int countRec = 0;
            if (c != null) {
                countRec = c.getCount();
                c.close();
            }
            if (countRec > 0) {
                elloRecommendsLeft.setVisibility(android.view.View.VISIBLE);
                elloRecommendsRight.setVisibility(android.view.View.VISIBLE);
            } else {
                elloRecommendsLeft.setVisibility(android.view.View.GONE);
                elloRecommendsRight.setVisibility(android.view.View.GONE);
            }

            // recType 0 is a playlist, 1 an artist and 2 a user. Any other value leaves the
            // picture, share and follower views as the last bind set them.
            switch (data.recType) {
                case 0: // type of recommendation - playlist
                    imVideo.setVisibility(View.VISIBLE);
                    imAvatar.setVisibility(View.GONE);
                    holderShare.setOnClickListener(playlistShareListener);
                    // Stored as a String because playlistShareListener casts the tag to String; an
                    // Integer tag would fail that cast.
                    holderShare.setTag(data.recItemId + "");
                    holderShare.setVisibility(View.VISIBLE);
                    holderFollowers.setVisibility(View.VISIBLE);
                    // The count is shown followed by a space; for example, 12 becomes "12 ".
                    tvFollowers.setText(data.recSubscribCount + " ");
                    Glide.with(context).load(data.recPoster).override(videoWidth, videoHeight).centerCrop().error(R.drawable.default_avatar).into(imVideo);
                    break;
                case 1: // type of recommendation - artist
                    imVideo.setVisibility(View.GONE);
                    imAvatar.setVisibility(View.VISIBLE);
                    holderShare.setOnClickListener(artistShareListener);
                    // artistShareListener shares by slug rather than by the numeric item id.
                    holderShare.setTag(data.recSlug);
                    holderShare.setVisibility(View.VISIBLE);
                    tvFollowers.setText(data.recSubscribCount + " ");
                    Glide.with(context).load(data.recPoster).override(artistWidth, artistHeight).centerCrop().error(R.drawable.default_avatar).into(imAvatar);
                    holderFollowers.setVisibility(View.VISIBLE);
                    break;
                case 2: // type of recommendation - user
                    imVideo.setVisibility(View.GONE);
                    imAvatar.setVisibility(View.VISIBLE);
                    // Users have no share option. The playlist and artist cases set the button
                    // visible again, which a recycled view needs.
                    holderShare.setVisibility(View.GONE);
                    tvFollowers.setText(data.recSubscribCount + " ");
                    Glide.with(context).load(data.recPoster).override(artistWidth, artistHeight).centerCrop().error(R.drawable.default_avatar).into(imAvatar);
                    holderFollowers.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Holder for the video layout used by action types 2, 3 and 9. The photo opens the user, the
     * row opens video2 and the share button shares video2Slug.
     */
    class VideoHolder {
        @BindView(R.id.source_photo)
        RoundedCornersImageView sourcePhoto;
        @BindView(R.id.source_photo_holder)
        FrameLayout sourcePhotoHolder;
        @BindView(R.id.source_time)
        TextView sourceTime;
        @BindView(R.id.source_name)
        TextView sourceName;
        @BindView(R.id.source_action)
        TextView sourceAction;
        @BindView(R.id.source_target)
        TextView sourceTarget;
        @BindView(R.id.source_header)
        RelativeLayout sourceHeader;
        @BindView(R.id.im_photo)
        RoundedCornersImageView imPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.im_view_count)
        ImageView imViewCount;
        @BindView(R.id.tv_artist)
        TextView tvArtist;
        @BindView(R.id.holder_share)
        LinearLayout holderShare;
        @BindView(R.id.source_holder)
        RelativeLayout sourceHolder;

        VideoHolder(View view) {
            ButterKnife.bind(this, view);
            sourcePhotoHolder.setOnClickListener(userOpenListener);
            sourceHolder.setOnClickListener(videoOpenListener);
            holderShare.setOnClickListener(videoShareListener);
        }

        public void bindView(DataHolder data, int position, Context context) {
            // Restores userOpenListener because a view recycled from a type 9 row still has
            // artistOpenListener on its photo.
            sourcePhotoHolder.setOnClickListener(userOpenListener);
            if (position == 0)
                sourcePhoto.setBackgroundColor(darkGray);
            else
                sourcePhoto.setBackgroundResource(R.drawable.placeholder_image);
            sourcePhotoHolder.setTag(data);
            // Set after the listener, since setOnClickListener would otherwise leave the photo
            // clickable. A non-numeric user1Id throws NumberFormatException.
            if (!TextUtils.isEmpty(data.user1Id) && Integer.parseInt(data.user1Id) > 0)
                sourcePhotoHolder.setClickable(true);
            else
                sourcePhotoHolder.setClickable(false);
            sourceHeader.setTag(data);
            // videoOpenListener reads video2Slug from this DataHolder.
            sourceHolder.setTag(data);
            // videoShareListener casts this tag to String.
            holderShare.setTag(data.video2Slug);
        }
    }

    /**
     * Holder for the concierge row (action_type 13): a playlist poster and title, with the row
     * opening the playlist and the share button sharing playlist2Id.
     */
    class ConciergeHolder {
        @BindView(R.id.im_photo)
        RoundedCornersImageView imPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.holder_share)
        LinearLayout holderShare;
        @BindView(R.id.source_holder)
        RelativeLayout sourceHolder;

        ConciergeHolder(View view) {
            ButterKnife.bind(this, view);
            holderShare.setOnClickListener(playlistShareListener);
            // playlistOpenListener has no branch for type 13, so a row click acts only at position
            // 0.
            sourceHolder.setOnClickListener(playlistOpenListener);
        }

        public void bindView(DataHolder data, Context context) {
            Glide.with(context).load(data.playlist2Poster).override(videoWidth, videoHeight).centerCrop().error(R.drawable.placeholder_poster)
                    .into(imPhoto);
            tvTitle.setText(data.playlist2Title);
            // A String tag, as playlistShareListener expects.
            holderShare.setTag(data.playlist2Id);
            sourceHolder.setTag(data);
        }
    }

    /**
     * Holder for the artist-follow layout (action_type 8). The header names the user and the body
     * shows artist2 with a circular picture. The row opens the artist and the share button shares
     * artist2Slug.
     */
    class ArtistHolder {
        @BindView(R.id.source_photo)
        RoundedCornersImageView sourcePhoto;
        @BindView(R.id.source_photo_holder)
        FrameLayout sourcePhotoHolder;
        @BindView(R.id.source_time)
        TextView sourceTime;
        @BindView(R.id.source_name)
        TextView sourceName;
        @BindView(R.id.source_action)
        TextView sourceAction;
        @BindView(R.id.source_target)
        TextView sourceTarget;
        @BindView(R.id.source_header)
        RelativeLayout sourceHeader;
        @BindView(R.id.im_photo)
        CircularImageView imPhoto;
        @BindView(R.id.image_holder)
        RelativeLayout imageHolder;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.holder_share)
        LinearLayout holderShare;
        @BindView(R.id.source_holder)
        LinearLayout sourceHolder;

        ArtistHolder(View view) {
            ButterKnife.bind(this, view);
            sourcePhotoHolder.setOnClickListener(userOpenListener);
            sourceHolder.setOnClickListener(artistOpenListener);
            holderShare.setOnClickListener(artistShareListener);
        }

        /**
         * Unlike the other holders, this bind does not re-attach listeners. In the shown cases no
         * bind swaps this layout's listeners, so the constructor's listeners stay in place.
         */
        public void bindView(DataHolder data, int position, Context context) {
            if (position == 0)
                sourcePhoto.setBackgroundColor(darkGray);
            else
                sourcePhoto.setBackgroundResource(R.drawable.placeholder_image);
            sourcePhotoHolder.setTag(data);
            if (!TextUtils.isEmpty(data.user1Id) && Integer.parseInt(data.user1Id) > 0)
                sourcePhotoHolder.setClickable(true);
            else
                sourcePhotoHolder.setClickable(false);
            sourceHeader.setTag(data);
            sourceHolder.setTag(data);
            // artistShareListener casts this tag to String.
            holderShare.setTag(data.artist2Slug);
        }
    }

    /**
     * Snapshot of one cursor row, built in bindView and stored in view tags so click listeners can
     * read it later. The constructor overwrites every field initializer with the cursor's value,
     * so the defaults only show each field's type.
     */
    private class DataHolder {
        /**
         * The feed table's _id; the recommendation listeners update or delete the feed row by it.
         */
        public int id = 0;
        /**
         * Cursor position at bind time; the listeners treat position 0 specially.
         */
        public int position = 0;
        int actionType = 0;
        public String time = "";
        String user1FirstName = "";
        String user1LastName = "";
        String user1Photo = null;
        String user1Id = "";
        String user2FirstName = "";
        String user2LastName = "";
        String user2Photo = null;
        String user2Id = "";
        String video1Slug = "";
        String video1Title = "";
        String video1Poster = null;
        String video1ViewCount = "";
        String video1Name = "";
        String video2Slug = "";
        String video2Title = "";
        String video2Poster = null;
        String video2ViewCount = "";
        String video2Name = "";
        String artist1Name = "";
        String artist1Slug = "";
        String artist1Picture = null;
        String artist2Name = "";
        String artist2Slug = "";
        String artist2Picture = null;
        String playlist1Id = "";
        String playlist1Title = "";
        String playlist1Poster = null;
        String playlist2Id = "";
        String playlist2Title = "";
        String playlist2Poster = null;
        String concert1Slug = "";
        String concert1Title = "";
        String concert2Slug = "";
        String concert2Title = "";
        /**
         * _id of the recommendation-table row currently shown. The arrow listeners step from it
         * and may change it in place.
         */
        int recId = 0;
        /**
         * Numeric id of the recommended playlist, artist or user, used for follow, reject and
         * opening.
         */
        int recItemId = 0;
        String recTitle = "";
        String recPoster = "";
        int recSubscribCount = 0;
        int recType = 0; // 0 - playlist; 1 - artist; 2 - user
        String recSlug = "";

        /**
         * Reads every column by name, so the cursor's projection must include all of them;
         * getColumnIndex returns -1 for a missing column.
         */
        DataHolder(Cursor cursor) {
            id = cursor.getInt(cursor.getColumnIndex("_id"));
            actionType = cursor.getInt(cursor.getColumnIndex("action_type"));
            time = cursor.getString(cursor.getColumnIndex("time"));
            position = cursor.getPosition();
            // The user, video, artist, playlist and concert columns come in a first and a second
            // set. Each action type reads the set that acts as source or target for it; for
            // example, type 12 uses playlist1 as source and video2 as target.
            user1FirstName = cursor.getString(cursor.getColumnIndex("user_1_firstname"));
            user1LastName = cursor.getString(cursor.getColumnIndex("user_1_lastname"));
            user1Photo = cursor.getString(cursor.getColumnIndex("user_1_photo"));
            user1Id = cursor.getString(cursor.getColumnIndex("user_1_id"));
            user2FirstName = cursor.getString(cursor.getColumnIndex("user_2_firstname"));
            user2LastName = cursor.getString(cursor.getColumnIndex("user_2_lastname"));
            user2Photo = cursor.getString(cursor.getColumnIndex("user_2_photo"));
            user2Id = cursor.getString(cursor.getColumnIndex("user_2_id"));
            video1Slug = cursor.getString(cursor.getColumnIndex("video_1_slug"));
            video1Title = cursor.getString(cursor.getColumnIndex("video_1_title"));
            video1Poster = cursor.getString(cursor.getColumnIndex("video_1_poster"));
            video1ViewCount = cursor.getString(cursor.getColumnIndex("video_1_view_count"));
            video1Name = cursor.getString(cursor.getColumnIndex("video_1_name"));
            video2Slug = cursor.getString(cursor.getColumnIndex("video_2_slug"));
            video2Title = cursor.getString(cursor.getColumnIndex("video_2_title"));
            video2Poster = cursor.getString(cursor.getColumnIndex("video_2_poster"));
            video2ViewCount = cursor.getString(cursor.getColumnIndex("video_2_view_count"));
            video2Name = cursor.getString(cursor.getColumnIndex("video_2_name"));
            artist1Name = cursor.getString(cursor.getColumnIndex("artist_1_name"));
            artist1Slug = cursor.getString(cursor.getColumnIndex("artist_1_slug"));
            artist1Picture = cursor.getString(cursor.getColumnIndex("artist_1_picture"));
            artist2Name = cursor.getString(cursor.getColumnIndex("artist_2_name"));
            artist2Slug = cursor.getString(cursor.getColumnIndex("artist_2_slug"));
            artist2Picture = cursor.getString(cursor.getColumnIndex("artist_2_picture"));
            playlist1Id = cursor.getString(cursor.getColumnIndex("playlist_1_id"));
            playlist1Title = cursor.getString(cursor.getColumnIndex("playlist_1_title"));
            playlist1Poster = cursor.getString(cursor.getColumnIndex("playlist_1_picture"));
            playlist2Id = cursor.getString(cursor.getColumnIndex("playlist_2_id"));
            playlist2Title = cursor.getString(cursor.getColumnIndex("playlist_2_title"));
            playlist2Poster = cursor.getString(cursor.getColumnIndex("playlist_2_picture"));
            concert1Title = cursor.getString(cursor.getColumnIndex("concert_1_title"));
            concert1Slug = cursor.getString(cursor.getColumnIndex("concert_1_slug"));
            concert2Title = cursor.getString(cursor.getColumnIndex("concert_2_title"));
            concert2Slug = cursor.getString(cursor.getColumnIndex("concert_2_slug"));
            // The rec_ columns are read for every row, but only RecommendationHolder and its
            // listeners use them.
            recId = cursor.getInt(cursor.getColumnIndex("rec_id"));
            recItemId = cursor.getInt(cursor.getColumnIndex("rec_item_id"));
            recTitle = cursor.getString(cursor.getColumnIndex("rec_title"));
            recPoster = cursor.getString(cursor.getColumnIndex("rec_poster"));
            recSubscribCount = cursor.getInt(cursor.getColumnIndex("rec_subscribe_count"));
            recType = cursor.getInt(cursor.getColumnIndex("rec_type"));
            recSlug = cursor.getString(cursor.getColumnIndex("rec_slug"));
        }

    }

    /**
     * Opens the video of a row whose tag is a DataHolder, and does nothing when Connection.check
     * returns false. Otherwise it clears the shared playlist flag, then posts ChangeDragViewBody
     * with 1 and the slug, then OpenVideo, in that order.
     */
    private View.OnClickListener videoOpenListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Connection.check(context)) {
                PlaylistVariables.INSTANCE.playlist = false;

                DataHolder data = (DataHolder) v.getTag();
                EventBus.getDefault().post(new ChangeDragViewBody(1, data.video2Slug));
                EventBus.getDefault().post(new OpenVideo(data.video2Slug));

            }

        }
    };

    /**
     * Shares a video link built by appending the tag, which must be a String slug, to the site's
     * video path; a null tag puts the text null in the link. Runs without a connection check.
     */
    private View.OnClickListener videoShareListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String slug = (String) v.getTag();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "http://ello.tv/video/" + slug);
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_via)));
        }

    };

    /**
     * Action type 9 and 10 rows have the artist as their source, so they use artist1Slug; every
     * other row uses artist2Slug.
     */
    private View.OnClickListener artistOpenListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Connection.check(context)) {
                // The tag must be a DataHolder. This listener is attached to the artist row body
                // and, for types 9 and 10, to the source photo.
                DataHolder data = (DataHolder) v.getTag();
                if (data.actionType == 9 || data.actionType == 10) {
                    EventBus.getDefault().post(new OpenArtistInfo(data.artist1Slug));
                } else {
                    EventBus.getDefault().post(new OpenArtistInfo(data.artist2Slug));
                }

            }

        }

    };

    /**
     * Works like videoShareListener but with the artist path. The tag is artist2Slug from
     * ArtistHolder or recSlug from an artist recommendation.
     */
    private View.OnClickListener artistShareListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String slug = (String) v.getTag();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "http://ello.tv/artist/" + slug);
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_via)));
        }

    };

    /**
     * Handles header and row clicks, and photo clicks for type 12. At position 0 it posts
     * ChangeDragViewBody(2) and MaximiseVideoHolder whatever the type. At other positions it opens
     * playlist2 for types 4, 6, 7 and 11, playlist1 for type 12, and user2's profile for type 1,
     * and does nothing for other types such as 10 or 13.
     */
    private View.OnClickListener playlistOpenListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Log.e("mcheck", "source header");
            if (Connection.check(context)) {
                DataHolder data = (DataHolder) v.getTag();
                // pos and type come from bind time, not from the cursor's current state.
                int pos = data.position;
                int type = data.actionType;
                if (pos == 0) {
                    EventBus.getDefault().post(new ChangeDragViewBody(2));
                    EventBus.getDefault().post(new MaximiseVideoHolder());
                }
                else {
                    switch (type) {
                        case 4:
                        case 6:
                        case 7:
                        case 11: // opens the second playlist
                            Log.e("mcheck", "source type " + type + ", user_id " + data.playlist2Id);
                            // Clears the user playlist provider before inserting the chosen
                            // playlist, so the insert must come after the delete. The two events
                            // are posted only after the row is written.
                            context.getContentResolver().delete(UserPlayListContentProvider.CONTENT_URI, null, null);
                            ContentValues values2 = new ContentValues();
                            values2.put("title", data.playlist2Title);
                            values2.put("item_id", data.playlist2Id);
                            values2.put("poster", data.playlist2Poster);
                            context.getContentResolver().insert(UserPlayListContentProvider.CONTENT_URI, values2);
                            // Integer.parseInt throws NumberFormatException if playlist2Id is null
                            // or not numeric.
                            EventBus.getDefault().post(new ChangeDragViewBody(3, Integer.parseInt(data.playlist2Id), false, data.playlist2Title));
                            EventBus.getDefault().post(new MaximiseVideoHolder());
                            break;

                        // Same steps as above, but with the playlist1 fields, since for type 12
                        // the playlist is the source.
                        case 12: // opens the first playlist
                            Log.e("mcheck", "source type 12, user_id " + data.playlist1Id);
                            context.getContentResolver().delete(UserPlayListContentProvider.CONTENT_URI, null, null);
                            ContentValues values3 = new ContentValues();
                            values3.put("title", data.playlist1Title);
                            values3.put("item_id", data.playlist1Id);
                            values3.put("poster", data.playlist1Poster);
                            context.getContentResolver().insert(UserPlayListContentProvider.CONTENT_URI, values3);
                            EventBus.getDefault()
                                    .post(new ChangeDragViewBody(3, Integer.parseInt(data.playlist1Id), false, data.playlist1Title));
                            EventBus.getDefault().post(new MaximiseVideoHolder());
                            break;
                        case 1: // opens the second user's profile
                            String user_id = ((DataHolder) v.getTag()).user2Id;
                            EventBus.getDefault().post(new ShowUserProfile(user_id));
                            break;
                    }

                }
            }

        }
    };

    /**
     * Shares a playlist link. The tag must be a String id: the playlist and concierge holders set
     * it from playlist2Id, and the recommendation holder from recItemId.
     */
    private View.OnClickListener playlistShareListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String playlistId = (String) v.getTag();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "http://ello.tv/playlist/" + playlistId);
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_via)));
        }

    };

    /**
     * Attached to the source photos. At position 0 it posts the same two events as
     * playlistOpenListener; at other positions it posts ShowUserProfile with user1Id. bindView
     * leaves the photo clickable only when user1Id is above zero.
     */
    private View.OnClickListener userOpenListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Connection.check(context) && Connection.check(context)) {
                int pos = ((DataHolder) v.getTag()).position;
                if (pos == 0) {
                    EventBus.getDefault().post(new ChangeDragViewBody(2));
                    EventBus.getDefault().post(new MaximiseVideoHolder());
                } else {
                    String user_id = ((DataHolder) v.getTag()).user1Id;
                    EventBus.getDefault().post(new ShowUserProfile(user_id));
                }
            }

        }
    };

    /**
     * Opens whatever the recommendation body points to, according to recType. Other recType values
     * do nothing, and so does a failed Connection.check.
     */
    private View.OnClickListener recommendsBodyListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Connection.check(context)) {
                DataHolder dh = (DataHolder) v.getTag();
                switch (dh.recType) {
                    case 0: // open playlist
                        // Sets the shared playlist flag to true, the opposite of
                        // videoOpenListener, before replacing the user playlist row.
                        PlaylistVariables.INSTANCE.playlist = true;

                        context.getContentResolver().delete(UserPlayListContentProvider.CONTENT_URI, null, null);
                        ContentValues values3 = new ContentValues();
                        values3.put("title", dh.recTitle);
                        // Unlike playlistOpenListener, the item id is stored as an int and passed
                        // on without parsing.
                        values3.put("item_id", dh.recItemId);
                        values3.put("poster", dh.recPoster);
                        context.getContentResolver().insert(UserPlayListContentProvider.CONTENT_URI, values3);
                        EventBus.getDefault()
                                .post(new ChangeDragViewBody(3, dh.recItemId, false, dh.recTitle));
                        EventBus.getDefault().post(new MaximiseVideoHolder());
                        break;
                    case 1: // open artist
                        DataHolder data = (DataHolder) v.getTag();
                        EventBus.getDefault().post(new OpenArtistInfo(data.recSlug));
                        break;
                    case 2: // open user
                        // The numeric item id is turned into the String that ShowUserProfile
                        // takes.
                        String user_id = "" + ((DataHolder) v.getTag()).recItemId;
                        EventBus.getDefault().post(new ShowUserProfile(user_id));
                        break;
                }

            }

        }
    };

    /**
     * Follows the recommended item on the server, then, without waiting for the reply, removes it
     * from the stored recommendations and puts a neighbouring recommendation into this feed row.
     */
    private View.OnClickListener recommendationFollowListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Connection.check(context)) {
                DataHolder dh = (DataHolder) v.getTag();
                switch (dh.recType) {
                    case 0: // follow playlist
                        // The request runs asynchronously. Success shows a toast and failure is
                        // ignored, so the local removal below happens either way.
                        ElloTvRestClient.get().followPlaylist("", dh.recItemId + "", new Callback<SubscribeContainer>() {
                            public void success(SubscribeContainer subscribeContainer, Response response) {
                                Toast.makeText(context, "Followed", Toast.LENGTH_SHORT).show();
                            }

                            public void failure(RetrofitError error) {
                            }
                        });
                        break;
                    case 1: // follow artist
                        ElloTvRestClient.get().followArtist("", dh.recItemId + "", new Callback<SubscribeContainer>() {
                            public void success(SubscribeContainer subscribeContainer, Response response) {
                                Toast.makeText(context, "Followed", Toast.LENGTH_SHORT).show();
                            }

                            public void failure(RetrofitError error) {
                            }
                        });
                        break;
                    case 2: // follow user
                        ElloTvRestClient.get().followUser("", dh.recItemId + "", new Callback<SubscribeContainer>() {
                            public void success(SubscribeContainer subscribeContainer, Response response) {
                                Toast.makeText(context, "Followed", Toast.LENGTH_SHORT).show();
                            }

                            public void failure(RetrofitError error) {
                            }
                        });
                        break;
                }
                // remove recommendation and shift the next one to this place
                int rowIdofDeleteed = 0;
                // Example of the replacement with stored _id values 3, 4 and 7. Removing 4 shows
                // 7. Removing 7 finds nothing higher and shows 3. Removing the last stored one
                // deletes the feed row. If no stored row has this item_id and type, nothing changes.
                Cursor rowIdCursor = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                        "item_id=? AND rec_type=?", new String[]{"" + dh.recItemId, "" + dh.recType}, null);
                if (rowIdCursor.moveToFirst()) {
                    // Column 0 is read as the row's _id, so the provider must return _id first.
                    // The delete below removes every stored row with this item_id and type, not
                    // only this one.
                    rowIdofDeleteed = rowIdCursor.getInt(0);
                    // delete this recommendation from db
                    context.getContentResolver().delete(RecPlayListContentProvider.CONTENT_URI, "item_id=? AND rec_type=?",
                            new String[]{"" + dh.recItemId, "" + dh.recType});
                    // Searches after the deletion, so the removed row cannot be picked; the next
                    // higher _id is preferred.
                    Cursor nextRow = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                            "_id>?", new String[]{"" + rowIdofDeleteed}, "_id ASC LIMIT 1");
                    if (nextRow.moveToFirst()) {
                        ContentValues values = new ContentValues();
                        // Fields are read by column name from the recommendation table and copied
                        // into the feed row's rec_ columns; avatar goes to rec_poster and slug to
                        // rec_slug.
                        int id = nextRow.getInt(nextRow.getColumnIndex("_id"));
                        String item_id = nextRow.getString(nextRow.getColumnIndex("item_id"));
                        String title = nextRow.getString(nextRow.getColumnIndex("title"));
                        String avatar = nextRow.getString(nextRow.getColumnIndex("avatar"));
                        String subscribeCount = nextRow.getString(nextRow.getColumnIndex("subscribe_count"));
                        int type = nextRow.getInt(nextRow.getColumnIndex("rec_type"));
                        String slug = nextRow.getString(nextRow.getColumnIndex("slug"));
                        // Keeping action_type at -47 keeps the feed row a recommendation row, so
                        // getItemViewType still maps it to layout 1 when the cursor reloads.
                        values.put("action_type", -47);
                        // rec_id records which stored recommendation is now shown; the arrow
                        // listeners step from it.
                        values.put("rec_id", id);
                        values.put("rec_item_id", item_id);
                        values.put("rec_title", title);
                        values.put("rec_poster", avatar);
                        values.put("rec_subscribe_count", subscribeCount);
                        values.put("rec_type", type);
                        values.put("rec_slug", slug);
                        // Rewrites only the feed row whose _id is dh.id.
                        context.getContentResolver().update(FeedPageContentProvider.CONTENT_URI, values, "_id =?",
                                new String[]{"" + dh.id});
                    } else {
                        // no later recommendation - take the previous one
                        Cursor prevRow = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                                "_id<?", new String[]{"" + rowIdofDeleteed}, "_id DESC LIMIT 1");
                        if (prevRow.moveToFirst()) {
                            ContentValues values = new ContentValues();
                            int id = prevRow.getInt(prevRow.getColumnIndex("_id"));
                            String item_id = prevRow.getString(prevRow.getColumnIndex("item_id"));
                            String title = prevRow.getString(prevRow.getColumnIndex("title"));
                            String avatar = prevRow.getString(prevRow.getColumnIndex("avatar"));
                            String subscribeCount = prevRow.getString(prevRow.getColumnIndex("subscribe_count"));
                            int type = prevRow.getInt(prevRow.getColumnIndex("rec_type"));
                            String slug = prevRow.getString(prevRow.getColumnIndex("slug"));
                            values.put("action_type", -47);
                            values.put("rec_id", id);
                            values.put("rec_item_id", item_id);
                            values.put("rec_title", title);
                            values.put("rec_poster", avatar);
                            values.put("rec_subscribe_count", subscribeCount);
                            values.put("rec_type", type);
                            values.put("rec_slug", slug);
                            context.getContentResolver().update(FeedPageContentProvider.CONTENT_URI, values, "_id =?",
                                    new String[]{"" + dh.id});
                        } else {
                            // there is no more recommendation for right and left button - delete this from feed
                            context.getContentResolver().delete(FeedPageContentProvider.CONTENT_URI, "_id =?",
                                    new String[]{"" + dh.id});
                        }
                        prevRow.close();
                    }
                    nextRow.close();
                }
                rowIdCursor.close();
            }

        }
    };

    /**
     * Performs the same removal as the follow listener, but first reports a rejection to the
     * server instead of following.
     */
    private View.OnClickListener recommendationRejectListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Connection.check(context)) {
                DataHolder dh = (DataHolder) v.getTag();

                // Maps recType to the server's type name; an unknown recType falls back to
                // playlist.
                String reject_type = "playlist";
                switch (dh.recType) {
                    case 0:
                        reject_type = "playlist";
                        break;
                    case 1:
                        reject_type = "artist";
                        break;
                    case 2:
                        reject_type = "user";
                        break;
                }
                // Both callbacks are empty, so the result never affects the local removal.
                ElloTvRestClient.get().rejectRecomendation(reject_type, dh.recItemId + "", new Callback<Response>() {
                    public void success(Response result, Response response) {
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }

                });

                // remove recommendation and shift the next one to this place
                int rowIdofDeleteed = 0;
                // Same lookup as the follow listener: it takes column 0 of the first matching
                // stored row as its _id, then deletes all rows with this item_id and type.
                Cursor rowIdCursor = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                        "item_id=? AND rec_type=?", new String[]{"" + dh.recItemId, "" + dh.recType}, null);
                if (rowIdCursor.moveToFirst()) {
                    rowIdofDeleteed = rowIdCursor.getInt(0);
                    // delete this recommendation from db
                    context.getContentResolver().delete(RecPlayListContentProvider.CONTENT_URI, "item_id=? AND rec_type=?",
                            new String[]{"" + dh.recItemId, "" + dh.recType});
                    Cursor nextRow = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                            "_id>?", new String[]{"" + rowIdofDeleteed}, "_id ASC LIMIT 1");
                    // Tries a later recommendation first, then an earlier one, and otherwise
                    // removes the feed row, exactly as when following.
                    if (nextRow.moveToFirst()) {
                        ContentValues values = new ContentValues();
                        int id = nextRow.getInt(nextRow.getColumnIndex("_id"));
                        String item_id = nextRow.getString(nextRow.getColumnIndex("item_id"));
                        String title = nextRow.getString(nextRow.getColumnIndex("title"));
                        String avatar = nextRow.getString(nextRow.getColumnIndex("avatar"));
                        String subscribeCount = nextRow.getString(nextRow.getColumnIndex("subscribe_count"));
                        int type = nextRow.getInt(nextRow.getColumnIndex("rec_type"));
                        String slug = nextRow.getString(nextRow.getColumnIndex("slug"));
                        values.put("action_type", -47);
                        values.put("rec_id", id);
                        values.put("rec_item_id", item_id);
                        values.put("rec_title", title);
                        values.put("rec_poster", avatar);
                        values.put("rec_subscribe_count", subscribeCount);
                        values.put("rec_type", type);
                        values.put("rec_slug", slug);
                        context.getContentResolver().update(FeedPageContentProvider.CONTENT_URI, values, "_id =?",
                                new String[]{"" + dh.id});
                    } else {
                        // no later recommendation - take the previous one
                        Cursor prevRow = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                                "_id<?", new String[]{"" + rowIdofDeleteed}, "_id DESC LIMIT 1");
                        if (prevRow.moveToFirst()) {
                            ContentValues values = new ContentValues();
                            int id = prevRow.getInt(prevRow.getColumnIndex("_id"));
                            String item_id = prevRow.getString(prevRow.getColumnIndex("item_id"));
                            String title = prevRow.getString(prevRow.getColumnIndex("title"));
                            String avatar = prevRow.getString(prevRow.getColumnIndex("avatar"));
                            String subscribeCount = prevRow.getString(prevRow.getColumnIndex("subscribe_count"));
                            int type = prevRow.getInt(prevRow.getColumnIndex("rec_type"));
                            String slug = prevRow.getString(prevRow.getColumnIndex("slug"));
                            values.put("action_type", -47);
                            values.put("rec_id", id);
                            values.put("rec_item_id", item_id);
                            values.put("rec_title", title);
                            values.put("rec_poster", avatar);
                            values.put("rec_subscribe_count", subscribeCount);
                            values.put("rec_type", type);
                            values.put("rec_slug", slug);
                            context.getContentResolver().update(FeedPageContentProvider.CONTENT_URI, values, "_id =?",
                                    new String[]{"" + dh.id});
                        } else {
                            // there is no more recommendation for right and left button - delete this from feed
                            context.getContentResolver().delete(FeedPageContentProvider.CONTENT_URI, "_id =?",
                                    new String[]{"" + dh.id});
                        }
                        prevRow.close();
                    }
                    nextRow.close();
                }
                rowIdCursor.close();

            }

        }
    };

    /**
     * Removes only this feed row. The stored recommendations stay, and nothing is sent to the
     * server; Connection.check must still pass.
     */
    private View.OnClickListener recommendationCancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Connection.check(context)) {
                DataHolder dh = (DataHolder) v.getTag();
                context.getContentResolver().delete(FeedPageContentProvider.CONTENT_URI, "_id =?",
                        new String[]{"" + dh.id});
            }

        }
    };

    /**
     * Shows the stored recommendation with the next lower _id, wrapping round to the highest. With
     * stored _id 1 to 5, recId 3 shows 2, and recId 1 is moved to 6 and shows 5. With _id 3, 4 and
     * 7 and recId 3, nothing lies below, so recId becomes 8 and 7 is shown. An empty table leaves
     * maxId at 0, recId becomes 1, and no update happens.
     */
    private View.OnClickListener recommendationLeftListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Connection.check(context)) {
                DataHolder dh = (DataHolder) v.getTag();

                Cursor cursor = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null, null, null, "_id DESC");
                int recCount = cursor.getCount();
                int maxId = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("_id")) : 0;
                // A recId of 1 or less is moved above the highest _id, so the search starts from
                // the top.
                if (dh.recId <= 1) {
                    dh.recId = maxId + 1; // just go around
                }
                cursor.close();

                cursor = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                        "_id<?", new String[]{dh.recId + ""}, "_id DESC ");
                // When nothing lies below recId, it is moved to the highest _id + 1, so the next
                // query starts from the top.
                if (cursor.moveToFirst()) {

                } else {
                    dh.recId = maxId + 1; // just go around
                }
                cursor.close();

                // Runs the same query again after any wrap and takes its first row, the largest
                // _id below recId.
                cursor = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                        "_id<?", new String[]{dh.recId + ""}, "_id DESC ");
                if (cursor.moveToFirst()) {

                    ContentValues values = new ContentValues();
                    String item_id = cursor.getString(cursor.getColumnIndex("item_id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                    String subscribeCount = cursor.getString(cursor.getColumnIndex("subscribe_count"));
                    int type = cursor.getInt(cursor.getColumnIndex("rec_type"));
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String slug = cursor.getString(cursor.getColumnIndex("slug"));
                    values.put("action_type", -47);
                    // rec_id on the feed row is updated too, so the next arrow click after the
                    // reload steps from the row shown now.
                    values.put("rec_id", id);
                    values.put("rec_item_id", item_id);
                    values.put("rec_title", title);
                    values.put("rec_poster", avatar);
                    values.put("rec_subscribe_count", subscribeCount);
                    values.put("rec_type", type);
                    values.put("rec_slug", slug);
                    // Only the feed row is rewritten; the arrows do not change the stored
                    // recommendations.
                    context.getContentResolver().update(FeedPageContentProvider.CONTENT_URI, values, "_id =?",
                            new String[]{"" + dh.id});
                }

                cursor.close();
            }

        }
    };

    /**
     * Shows the stored recommendation with the next higher _id. Example with _id 1 to 5: recId 2
     * shows 3; recId 5 reaches the highest _id, is reset to 0, and shows 1.
     */
    private View.OnClickListener recommendationRightListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (Connection.check(context)) {
                DataHolder dh = (DataHolder) v.getTag();

                Cursor cursor = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null, null, null, "_id DESC");
                // When recId is at or above the highest stored _id, it is reset to 0 so the search
                // wraps to the lowest. With an empty table every query is empty and no update
                // happens.
                if (cursor.moveToFirst() && dh.recId >= cursor.getInt(cursor.getColumnIndex("_id"))) {
                    dh.recId = 0; 
                }
                cursor.close();

                cursor = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                        "_id>?", new String[]{dh.recId + ""}, "_id ASC");
                if (cursor.moveToFirst()) {

                } else {
                    // Same wrap as above, for a recId with nothing above it.
                    dh.recId = 0; 
                }
                cursor.close();

                cursor = context.getContentResolver().query(RecPlayListContentProvider.CONTENT_URI, null,
                        "_id>?", new String[]{dh.recId + ""}, "_id ASC");
                // Takes the smallest _id above recId; with _id 3, 4 and 7 and recId 4, that is 7.
                if (cursor.moveToFirst()) {

                    ContentValues values = new ContentValues();
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String item_id = cursor.getString(cursor.getColumnIndex("item_id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                    String subscribeCount = cursor.getString(cursor.getColumnIndex("subscribe_count"));
                    int type = cursor.getInt(cursor.getColumnIndex("rec_type"));
                    String slug = cursor.getString(cursor.getColumnIndex("slug"));
                    values.put("action_type", -47);
                    values.put("rec_id", id);
                    values.put("rec_item_id", item_id);
                    values.put("rec_title", title);
                    values.put("rec_poster", avatar);
                    values.put("rec_subscribe_count", subscribeCount);
                    values.put("rec_type", type);
                    values.put("rec_slug", slug);
                    // Rewrites the recommendation columns of this feed row only. dh.recId was
                    // changed in place and stays in the tag until the row is bound again.
                    context.getContentResolver().update(FeedPageContentProvider.CONTENT_URI, values, "_id =?",
                            new String[]{"" + dh.id});
                }
                cursor.close();
            }

        }
    };

}
