/*
 * Renders a framed button holding one centered label that reflects whether a logged-in user
 * follows the model's artist. setUp supplies the model and an auth listener. performClick then
 * either toggles the follow state or, when not logged in, asks the listener to start
 * authentication. The toggle is optimistic: the subscribe flag and favorite count change at once
 * and the label is refreshed, then a follow or unfollow request is sent. When offline, the change
 * is queued in QueueTable instead of being sent.
 */
package tv.ello.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.ArtistInfoDataGSON;
import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.data.LoginState;
import tv.ello.database.offlinequeue.QueueTable;
import tv.ello.utils.Connection;

public class FollowArtistButton extends FrameLayout {

    TextView textView;

    /**
     * Null until setUp. updateView treats null as not followed, but performClick reads it when
     * logged in, so setUp must come before any logged-in click.
     */
    ArtistInfoDataGSON model;

    boolean isAttached = false;

    private OnAuthRequestListener onAuthRequestListener = null;

    public FollowArtistButton(Context context) {
        super(context);
        init();
    }

    public FollowArtistButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FollowArtistButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Sizes scale with screen density. For example, at density 2 the padding is 16px, the label's
     * minimum height 40px and the button's minimum width 220px.
     */
    void init() {
        float density = getContext().getResources().getDisplayMetrics().density;
        textView = new TextView(getContext());
        int padding = (int) (8 * density);
        setPadding(padding, padding, padding, padding);
        int minHeight = (int) (20 * density);
        int minWidth = (int) (110 * density);
        setMinimumWidth(minWidth);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blackOverlay70));
        textView.setTextSize(12);
        textView.setAllCaps(true);
        textView.setMinHeight(minHeight);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setPadding(padding,0,padding,0);
        addView(textView);
        setBackgroundResource(R.drawable.zcustom_pink_frame);
        textView.setBackgroundResource(R.drawable.x_white_50_ripple);
        // The model is still null at this point, so the label starts with the follow text.
        updateView();
        setClickable(true);
    }

    public void setUp(ArtistInfoDataGSON model, OnAuthRequestListener onAuthRequestListener) {

        this.model = model;
        setOnAuthRequestListener(onAuthRequestListener);
        updateView();
    }

    public void setOnAuthRequestListener(OnAuthRequestListener onAuthRequestListener) {
        this.onAuthRequestListener = onAuthRequestListener;
    }

    /**
     * "Following" is shown only when all three conditions hold: a model is set, login is 1, and
     * isSubscribe is true. Any other case shows "+ " followed by the follow string.
     */
    void updateView() {
        if (model != null && LoginState.INSTANCE.login == 1 && model.isSubscribe()) {
            textView.setText(R.string.artist_following);
        } else {
            textView.setText("+ " + getContext().getString(R.string.follow_artist));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
    }

    @Override
    public boolean performClick() {
        // A login value of 1 is the only state treated as logged in.
        if (LoginState.INSTANCE.login == 1) {
            if (model.isSubscribe()) {
                model.setSubscribe(false);
                // If the request fails, this local change is undone.
                model.setFavoriteCount(model.getFavoriteCount() - 1);

                if (Connection.check(getContext())) {
                    final ArtistInfoDataGSON m = model;
                    // The callback reverts through the captured m rather than the field. If setUp
                    // swaps in another model before the response arrives, the revert still lands
                    // on the model that was changed.
                    ElloTvRestClient.get().unfollowArtist("", "" + model.getId(), new Callback<SubscribeContainer>() {
                        @Override
                        public void success(SubscribeContainer subscribeContainer, Response response) {

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            m.setSubscribe(true);
                            m.setFavoriteCount(m.getFavoriteCount() + 1);
                            updateView();
                        }
                    });
                } else {
                    // offline: queue the unfollow for later
                    QueueTable t = new QueueTable();
                    // No request is made on this path, so the optimistic change stays in place and
                    // nothing reverts it.
                    t.addToQueue(getContext(), String.valueOf(model.getId()), 3);
                }
            } else {
                // This mirrors the unfollow branch: the flag is set and the count incremented
                // before the request, and the failure callback undoes both.
                model.setSubscribe(true);
                model.setFavoriteCount(model.getFavoriteCount() + 1);

                if (Connection.check(getContext())) {
                    final ArtistInfoDataGSON m = model;
                    ElloTvRestClient.get().followArtist("", "" + model.getId(), new Callback<SubscribeContainer>() {
                        @Override
                        public void success(SubscribeContainer subscribeContainer, Response response) {

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            m.setSubscribe(false);
                            m.setFavoriteCount(m.getFavoriteCount() - 1);
                            updateView();
                        }
                    });
                } else {
                    // offline: queue the follow for later
                    QueueTable t = new QueueTable();
                    t.addToQueue(getContext(), String.valueOf(model.getId()), 2);
                }
            }
            // The label is refreshed right away for the optimistic state, before any response
            // arrives.
            updateView();
        } else if (onAuthRequestListener != null) {
            onAuthRequestListener.onAuthRequest();
        }
        // Returns true in every case without calling super.performClick, so an OnClickListener set
        // on this view is never invoked.
        return true;
    }

    /**
     * Called when the button is clicked while login is not 1.
     */
    public interface OnAuthRequestListener {
        void onAuthRequest();
    }
}
