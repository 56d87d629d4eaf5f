/*
 * Turns a list of FeedModel rows into RecyclerView rows of three kinds: an artist activity card
 * with a video poster and follow button, a horizontal strip of recommended playlists, and a strip
 * of recommended artists. Each model's stored type picks the layout in onCreateActualViewHolder,
 * and onBindActualViewHolder casts the model's data to what that holder expects. Holders reach
 * back into the adapter for the shared string helper and the two listeners, which stay null until
 * their setters are called. The details icon on a video card goes through setupVideo to the menu
 * listener.
 */
package tv.ello.activitytry.ui.fragment.feed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.Locale;

import tv.ello.GsonModels.ArtistInfoDataGSON;
import tv.ello.GsonModels.FeedGSON;
import tv.ello.GsonModels.home.SliderResponse;
import tv.ello.R;
import tv.ello.activitytry.ui.fragment.browse.ExtendedBrowseAdapter;
import tv.ello.activitytry.ui.fragment.feed.recommendations.FeedRecommendedArtistsAdapter;
import tv.ello.activitytry.ui.fragment.feed.recommendations.RecommendedArtistsModel;
import tv.ello.activitytry.ui.fragment.feed.recommendations.RecommendedPlaylistModel;
import tv.ello.adapter.base.BaseAdapter;
import tv.ello.utils.StringResUtils;
import tv.ello.utils.converters.Converter;
import tv.ello.utils.converters.ConvertersPool;
import tv.ello.utils.converters.FeedGsonToArtistGsonConverter;
import tv.ello.utils.converters.FeedGsonToSliderResponseConverter;
import tv.ello.widget.FollowArtistButton;

public class FeedAdapter extends BaseAdapter<FeedModel> {

  /**
   * These values must match the types FeedPresenter stores in each FeedModel; the presenter
   * creates playlists and artists rows with the literals 4 and 5.
   */
  private static final int VIEWHOLDER_TYPE_ARTIST_FEED = 1;
  private static final int VIEWHOLDER_TYPE_RECOMMENDED_PLAYLISTS = 4;
  private static final int VIEWHOLDER_TYPE_RECOMMENDED_ARTISTS = 5;

  private StringResUtils stringResUtils;
  private SetupVideoMenuListener setupVideoMenuListener;
  /**
   * Read each time an artist row is bound, so setting it later affects only rows bound from then
   * on.
   */
  private FollowArtistButton.OnAuthRequestListener onAuthRequestListener;

  public FeedAdapter(Context context) {
    super(context, RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT,
        FeedModel.class);
    stringResUtils = StringResUtils.getInstance();
    setupVideoMenuListener = null;
    onAuthRequestListener = null;
  }

  @Override public RecyclerView.ViewHolder onCreateActualViewHolder(final ViewGroup parent,
      final int viewType) {
    RecyclerView.ViewHolder viewHolder = null;

    // Both recommendation types inflate the same layout and differ only in holder class, which
    // sets the title and the inner adapter.
    switch (viewType) {
      case VIEWHOLDER_TYPE_ARTIST_FEED: {
        final View view =
            LayoutInflater.from(context).inflate(R.layout.item_feed_video_artist, parent, false);
        viewHolder = new ArtistFeedActionHolder(view);
        break;
      }
      case VIEWHOLDER_TYPE_RECOMMENDED_PLAYLISTS: {
        final View view =
            LayoutInflater.from(context).inflate(R.layout.item_feed_recommended, parent, false);
        viewHolder = new RecommendedPlaylistsHolder(view);
        break;
      }
      case VIEWHOLDER_TYPE_RECOMMENDED_ARTISTS: {
        final View view =
            LayoutInflater.from(context).inflate(R.layout.item_feed_recommended, parent, false);
        viewHolder = new RecommendedArtistsHolder(view);
        break;
      }
    }

    return viewHolder;
  }

  @Override public void onBindActualViewHolder(final RecyclerView.ViewHolder viewHolder,
      final int position) {

    final FeedModel feedModel = mData.get(position);
    // The holder's class, not the view type, picks the cast of getData, so the data stored with
    // each type must be what that holder takes: RecommendedArtistsModel for 5,
    // RecommendedPlaylistModel for 4 and FeedGSON for 1.
    if (viewHolder instanceof RecommendedArtistsHolder) {
      ((RecommendedArtistsHolder) viewHolder).bind((RecommendedArtistsModel) feedModel.getData());
    } else if (viewHolder instanceof RecommendedPlaylistsHolder) {
      ((RecommendedPlaylistsHolder) viewHolder).bind(
          (RecommendedPlaylistModel) feedModel.getData());
    } else if (viewHolder instanceof ArtistFeedActionHolder) {
      ((ArtistFeedActionHolder) viewHolder).bind((FeedGSON) feedModel.getData());
    }
  }

  @Override public int getActualItemViewType(final int position) {
    return mData.get(position).getType();
  }

  public void setSetupVideoMenuListener(SetupVideoMenuListener listener) {
    setupVideoMenuListener = listener;
  }

  public void setOnAuthRequestListener(FollowArtistButton.OnAuthRequestListener listener) {
    onAuthRequestListener = listener;
  }

  /**
   * Does nothing without a listener. Otherwise it converts the feed item into a SliderResponse
   * through the shared converter pool and hands it to the listener.
   */
  public void setupVideo(FeedGSON feedGSON) {
    if (setupVideoMenuListener != null) {
      Converter<FeedGSON, SliderResponse> sliderConverter = ConvertersPool.getInstance().getConverter(
          FeedGsonToSliderResponseConverter.class);
      setupVideoMenuListener.onSetupMenu(sliderConverter.convert(feedGSON));
    }
  }

  public interface SetupVideoMenuListener {
    void onSetupMenu(SliderResponse sliderResponse);
  }

  /**
   * Artist activity card: the video fields from its parent plus the artist's avatar, name,
   * follower count and follow button.
   */
  class ArtistFeedActionHolder extends VideoFeedActionHolder {

    @BindView(R.id.am_artist_avatar) ImageView imArtistAvatar;
    @BindView(R.id.am_artist_name) TextView tvArtistName;
    @BindView(R.id.am_artist_followers) TextView tvFollowers;
    @BindView(R.id.bt_follow) FollowArtistButton btFollow;

    public ArtistFeedActionHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override public void bind(FeedGSON feedGSON) {
      // Fills the shared video fields and the click handler before the artist-specific views.
      super.bind(feedGSON);

      Converter<FeedGSON, ArtistInfoDataGSON> converter = ConvertersPool.getInstance().getConverter(
          FeedGsonToArtistGsonConverter.class);
      // The feed item is converted to artist info for the follow button, which also receives the
      // auth listener current at bind time.
      btFollow.setUp(converter.convert(feedGSON), onAuthRequestListener);

      tvArtistName.setText(feedGSON.getArtist1Name());
      tvFollowers.setText(NumberFormat.getNumberInstance(Locale.US).format(0));

      Glide.with(itemView.getContext())
          .load(feedGSON.getArtist1Picture())
          .override(imArtistAvatar.getWidth(), imArtistAvatar.getHeight())
          .centerCrop()
          .into(imArtistAvatar);
    }
  }

  /**
   * Base card for a feed action: action label, time text, video title and poster, plus a details
   * icon that opens the video menu.
   */
  class VideoFeedActionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_feed_action_type) TextView tvFeedActionType;
    @BindView(R.id.tv_feed_action_title) TextView tvFeedActionTitle;
    @BindView(R.id.tv_feed_action_time) TextView tvFeedActionTime;

    @BindView(R.id.im_feed_image) ImageView imFeedImage;
    @BindView(R.id.im_feed_details) ImageView imDetails;

    public VideoFeedActionHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(final FeedGSON feedGSON) {
      // The shared StringResUtils turns the action type into a string resource and the time into a
      // date title.
      tvFeedActionType.setText(stringResUtils.getActionNameRes(feedGSON.getActionType()));
      tvFeedActionTime.setText(stringResUtils.getDateTitle(itemView.getContext(), feedGSON.getTime()));

      tvFeedActionTitle.setText(feedGSON.getVideo2Title());

      // Glide scales the poster to the view's current size and center-crops it.
      Glide.with(itemView.getContext())
          .load(feedGSON.getVideo2Poster())
          .override(imFeedImage.getWidth(), imFeedImage.getHeight())
          .centerCrop()
          .into(imFeedImage);

      // A new listener captures this item on every bind, so the icon on a recycled row opens the
      // menu for the item it now shows.
      imDetails.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          setupVideo(feedGSON);
        }
      });
    }
  }

  /**
   * Common shell for the recommendation strips: a title and a horizontally scrolling RecyclerView
   * whose layout manager is set once per holder.
   */
  class RecommendedHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rv_feed_recommended) RecyclerView rvItems;
    @BindView(R.id.tv_feed_recommended_title) TextView tvTitle;

    public RecommendedHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      rvItems.setLayoutManager(
          new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
  }

  class RecommendedPlaylistsHolder extends RecommendedHolder {
    public RecommendedPlaylistsHolder(View itemView) {
      super(itemView);
      tvTitle.setText(R.string.recommended_playlists);
    }

    public void bind(RecommendedPlaylistModel recommendedPlaylistModel) {
      // The adapter is built once and stored on the model, so later binds reuse it and its items
      // instead of rebuilding them. The presenter inserts one model instance into several rows, so
      // those rows share a single adapter.
      if (recommendedPlaylistModel.getAdapter() == null) {
        ExtendedBrowseAdapter adapter =
            new ExtendedBrowseAdapter(itemView.getContext(), true, -1, null);
        adapter.setItems(recommendedPlaylistModel.getPlaylists());
        recommendedPlaylistModel.setAdapter(adapter);
      }
      rvItems.setAdapter(recommendedPlaylistModel.getAdapter());
    }
  }

  class RecommendedArtistsHolder extends RecommendedHolder {
    public RecommendedArtistsHolder(View itemView) {
      super(itemView);
      tvTitle.setText("Recommended Artists");
    }

    public void bind(RecommendedArtistsModel recommendedArtistsModel) {
      // Same caching as the playlists strip: the artists adapter is created on the first bind and
      // kept on the shared model.
      if (recommendedArtistsModel.getAdapter() == null) {
        FeedRecommendedArtistsAdapter adapter = new FeedRecommendedArtistsAdapter(itemView.getContext());
        adapter.setItems(recommendedArtistsModel.getArtists());
        recommendedArtistsModel.setAdapter(adapter);
      }
      rvItems.setAdapter(recommendedArtistsModel.getAdapter());
    }
  }
}
