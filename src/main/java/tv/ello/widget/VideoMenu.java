/*
 * Provides a menu of video actions that opens and closes with animations. init inflates the layout
 * into this FrameLayout and binds its child views through ButterKnife, and the attach and detach
 * callbacks bind and unbind them again. openMenu slides the button panel up and, outside home
 * mode, fades in a background view; closeMenu plays the reverse animations and hides both views
 * when they end. The running animations are kept in menuString and bgString so that the next open
 * or close can stop them first, and changeOpenState keeps isShown and OnOpenStateChangedListener
 * up to date. Action clicks go to VideoMenuListener and then close the menu, and a save submenu
 * can take the place of the root menu inside the panel.
 */
package tv.ello.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import timber.log.Timber;
import tv.ello.R;

/**
 * Display a set of action buttons for video-related action.
 * Provide a default set of interactions for buttons such as animation and auto hide menu.
 * Button clicks are forwarded to the {@link VideoMenuListener}.
 */
public class VideoMenu extends FrameLayout {
    /**
     * Bound to the layout's root view, which is both the background that fades and a click target
     * that closes the menu.
     */
    @BindView(R.id.root)
    View holderBackground;
    @BindView(R.id.holderVideoMenu)
    View holderVideoMenu;
    @BindView(R.id.holderMenuHide)
    View holderMenuHide;
    @BindView(R.id.tvClose)
    TextView tvClose;

    @BindView(R.id.imLike)
    ImageView imLike;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.tvAddToLibrary)
    TextView tvAddToLibrary;
    @BindView(R.id.holderArtistChannel)
    View holderArtistChannel;

    @BindView(R.id.holderSaveMenu)
    View holderSaveMenu;
    @BindView(R.id.holderRootMenu)
    View holderRootMenu;

    /**
     * Non-null only while bindings are live; the bind calls test it for null so the children are
     * bound once.
     */
    private Unbinder unbinder;
    private boolean isAttached = false;
    /**
     * Handles to the last menu slide and background fade that were started, kept so the next open
     * or close can stop them before starting its own.
     */
    private YoYo.YoYoString menuString;
    private YoYo.YoYoString bgString;
    private VideoMenuListener listener;
    private OnOpenStateChangedListener onOpenStateChangedListener;
    /**
     * Changed only through changeOpenState; openMenu returns early while it is true, so a repeated
     * open does not restart the animation.
     */
    private boolean isShown = false;
    private boolean isLiked = false;
    /**
     * Set by setHome; in home mode no background fade plays, and the close text replaces the
     * artist-channel and hide entries.
     */
    private boolean isHome = false;

    public VideoMenu(Context context) {
        super(context);
        init();
    }

    public VideoMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the layout is inflated and bound before any setter can
     * touch the bound fields.
     */
    void init() {
        inflate(getContext(), R.layout.view_video_menu, this);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after the constructor's init() has inflated and bound the children, so
        // binding here is only needed if that has not happened.
        if (unbinder == null) unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds again after a detach has cleared the bindings, so a view that is attached to a
        // window again gets its fields and click listeners back.
        if (unbinder == null) unbinder = ButterKnife.bind(this);
        isAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
        // Bindings are made again in onAttachedToWindow, and unbind throws if it is called
        // twice, so the unbinder is cleared here.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setMenuListener(VideoMenuListener listener) {
        this.listener = listener;
    }

    public void setOnOpenStateChangedListener(OnOpenStateChangedListener onOpenStateChangedListener) {
        this.onOpenStateChangedListener = onOpenStateChangedListener;
    }

    /**
     * @param liked if video is liked or not
     */
    @Deprecated
    public void setLiked(boolean liked) {
        // Switches the like icon between the filled drawable and the outlined drawable.
        isLiked = liked;
        if (liked) {
            imLike.setImageResource(R.drawable.ic_favorite);
        } else {
            imLike.setImageResource(R.drawable.ic_favorite_border);
        }
    }

    /**
     * Only the label text changes; a click on holderAddToLibrary calls onAddToLibrary either way,
     * so the listener must decide whether to add or remove.
     */
    public void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            tvAddToLibrary.setText(R.string.lb_remove_from_library);
        } else {
            tvAddToLibrary.setText(R.string.add_to_library);
        }
    }

    /**
     * openMenu and closeMenu both read isHome each time they run to decide whether the background
     * animates.
     */
    public void setHome(boolean isHome) {
        this.isHome = isHome;
        if (isHome) {
            tvClose.setVisibility(VISIBLE);
            holderArtistChannel.setVisibility(GONE);
            holderMenuHide.setVisibility(GONE);
        } else {
            tvClose.setVisibility(GONE);
            holderArtistChannel.setVisibility(VISIBLE);
            holderMenuHide.setVisibility(VISIBLE);
        }
    }

    /**
     * Callbacks for the five action entries; onAction calls one of them per click and then closes
     * the menu.
     */
    public interface VideoMenuListener {
        void onAddToLibrary();

        void onAddToPlaylist();

        void onShare();

        void onLike();

        void onArtistChannel();
    }

    /**
     * Called with true when the background fade starts during an open, and with false at the start
     * of every close.
     */
    public interface OnOpenStateChangedListener {
        void onOpenStateChanged(boolean open);
    }

    /**
     * Tapping the background, the close text or the hide entry closes the menu.
     */
    @OnClick({R.id.root, R.id.tvClose, R.id.holderMenuHide})
    void onHide() {
        closeMenu();
    }

    public void openMenu() {
        if (isShown) return;
        // Any animation still running on either view is stopped first, so two animations never
        // drive the same view at once.
        if (bgString != null) bgString.stop();
        if (menuString != null) menuString.stop();

        if (!isHome) {
            // The background becomes visible and the open state is reported in onStart, that is,
            // when the fade actually begins and not when openMenu is called.
            bgString = YoYo.with(Techniques.FadeIn)
                    .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .duration(400)
                    .onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            if (holderBackground != null) {
                                holderBackground.setVisibility(VISIBLE);
                                changeOpenState(true);
                            }
                        }
                    })
                    .playOn(holderBackground);
        }

        // The panel slides up over 400 ms with the same interpolator as the fade, so the two move
        // together; onStart also shows the background, which covers home mode where no fade plays.
        menuString = YoYo.with(Techniques.SlideInUp)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(400)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (holderVideoMenu != null) {
                            holderBackground.setVisibility(VISIBLE);
                            holderVideoMenu.setVisibility(VISIBLE);
                        }
                    }
                })
                .playOn(holderVideoMenu);
    }


    /**
     * Shows or hides the progress view without regard to whether the menu is open.
     */
    public void showProgress(boolean b ){
        Log.e("mcheck","showProgress:  "+b);
        if(b) {
            progress.setVisibility(VISIBLE);
        }else {
            progress.setVisibility(GONE);
        }
    }

    public void closeMenu() {
        if (bgString != null) bgString.stop();
        if (menuString != null) menuString.stop();

        // The closed state is reported at once rather than when the animation ends, so listeners
        // see the menu as closed for the whole 400 ms slide-out, and this happens on every call
        // even if the menu is already closed.
        changeOpenState(false);

        // the background is not animated on home
        if (!isHome) {
            bgString = YoYo.with(Techniques.FadeOut)
                    .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .duration(400)
                    .onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            if (holderBackground != null) {
                                holderBackground.setVisibility(GONE);
                            }
                        }
                    })
                    .playOn(holderBackground);
        }

        // When the slide-out ends, both views are hidden and the save submenu is reset to the root
        // menu, so the next open starts from the main entries.
        menuString = YoYo.with(Techniques.SlideOutDown)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(400)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (holderVideoMenu != null) {
                            holderBackground.setVisibility(GONE);
                            holderVideoMenu.setVisibility(GONE);
                            onHideSaveMenu();
                        }
                    }
                })
                .playOn(holderVideoMenu);
    }

    /**
     * This is the only place where isShown changes, which keeps it in step with the listener
     * notification.
     */
    private void changeOpenState(boolean open) {
        isShown = open;
        if (onOpenStateChangedListener != null) {
            onOpenStateChangedListener.onOpenStateChanged(open);
        }
    }

    @OnClick({R.id.holderAddToPlaylist, R.id.holderShare, R.id.holderLike, R.id.holderArtistChannel, R.id.holderAddToLibrary})
    void onAction(View view) {
        // Without a listener the click is ignored and the menu stays open.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.holderAddToPlaylist:
                    listener.onAddToPlaylist();
                    break;

                case R.id.holderShare:
                    listener.onShare();
                    break;

                case R.id.holderLike:
                    listener.onLike();
                    break;

                case R.id.holderArtistChannel:
                    listener.onArtistChannel();
                    break;

                case R.id.holderAddToLibrary:
                    listener.onAddToLibrary();
                    break;
            }
            // Every handled action closes the menu after its callback returns.
            closeMenu();
        }
    }

    /**
     * Swaps the root menu for the save submenu inside the same panel, with no animation.
     */
    @OnClick(R.id.holderSaveToPlaylist)
    void onShowSaveMenu(){
        Timber.e("onShowSaveMenu: ");
        holderRootMenu.setVisibility(GONE);
        holderSaveMenu.setVisibility(VISIBLE);
    }

    @OnClick(R.id.tvCancel)
    void onHideSaveMenu() {
        holderSaveMenu.setVisibility(GONE);
        holderRootMenu.setVisibility(VISIBLE);
    }
}
