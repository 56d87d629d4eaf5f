/*
 * Pop-up menu view with a fading background and a sliding list of artist sections. The layout is
 * inflated into the view itself, bound with ButterKnife, and the list is hidden on a later
 * UI-thread pass. openMenu and closeMenu run paired 400 ms animations on the background and on the
 * list. Each new animation stops the previous pair first. Tapping an item reports its label and
 * position to the listener, hides that item while showing the others, and then closes the menu.
 * Tapping the background only closes it.
 */
package tv.ello.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import tv.ello.R;

public class ArtistMenu extends FrameLayout {
    /**
     * Item rows that live inside holderMenu; their order there gives the position reported to the
     * listener.
     */
    @BindView(R.id.holder_video)
    LinearLayout holderVideo;
    @BindView(R.id.holder_about)
    LinearLayout holderAbout;
    @BindView(R.id.holder_twitter)
    LinearLayout holderTwitter;
    @BindView(R.id.holder_ig)
    LinearLayout holderIg;
    @BindView(R.id.holder_gallery)
    LinearLayout holderGallery;

    boolean isAttached = false;
    /**
     * Non-null only while views are bound; onDetachedFromWindow clears it and onAttachedToWindow
     * binds again.
     */
    Unbinder unbinder;
    @BindView(R.id.bg_menu)
    View bgMenu;
    @BindView(R.id.holder_menu)
    LinearLayout holderMenu;

    /**
     * Handles to the last background and list animations, kept so the next open or close can stop
     * them before starting its own.
     */
    YoYo.YoYoString bgString;
    YoYo.YoYoString menuString;

    /**
     * Must be set before any item is clicked, because onViewClicked calls it without a null check.
     */
    ArtistMenuListener listener;

    /**
     * No XML inflation follows this constructor, so onFinishInflate is called here after init.
     */
    public ArtistMenu(Context context) {
        super(context);
        init();
        onFinishInflate();
    }

    /**
     * Used when the view is declared in XML; binding then waits for onFinishInflate instead of
     * being forced here.
     */
    public ArtistMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArtistMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ArtistMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        // Adds the menu layout as children of this view; the bound ids only resolve after this has
        // run.
        inflate(getContext(), R.layout.artist_menu, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        unbinder = ButterKnife.bind(this);

        // The hide is posted to run later on the UI thread; the list then stays GONE until
        // openMenu shows it.
        post(new Runnable() {
            @Override
            public void run() {
                holderMenu.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        // Binds again on reattach after a detach cleared the unbinder, but only once the inflated
        // children exist.
        if (unbinder == null && getChildCount() > 0) unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
        // Unbinding clears the bound fields. This is why the animation callbacks below check
        // bgMenu and holderMenu for null.
        unbinder.unbind();
        unbinder = null;
    }

    public void setMenuListener(ArtistMenuListener listener) {
        this.listener = listener;
    }

    public void removeTwitter() {
        // Removal is permanent and shifts the positions of the later items down by one in future
        // onItemSelected calls.
        holderMenu.removeView(holderTwitter);
    }

    public void removeIg() {
        holderMenu.removeView(holderIg);
    }

    public void removeGallery() {
        holderMenu.removeView(holderGallery);
    }

    @OnClick({R.id.holder_video, R.id.holder_about, R.id.holder_twitter, R.id.holder_ig, R.id
            .holder_gallery})
    public void onViewClicked(View view) {

        String text;
        // Maps the clicked row to its label; any unexpected id falls back to the videos label.
        switch (view.getId()) {
            case R.id.holder_video:
                text = getResources().getString(R.string.videos);
                break;
            case R.id.holder_about:
                text = getResources().getString(R.string.about);
                break;
            case R.id.holder_twitter:
                text = getResources().getString(R.string.twitter);
                break;
            case R.id.holder_ig:
                text = getResources().getString(R.string.instagram);
                break;
            case R.id.holder_gallery:
                text = getResources().getString(R.string.gallery);
                break;
            default:
                text = getResources().getString(R.string.videos);
        }

        // The position counts every child still in holderMenu, hidden ones included. For example,
        // with Twitter removed, the children are video, about, ig and gallery, so clicking gallery
        // reports 3.
        int pos = holderMenu.indexOfChild(view);
        listener.onItemSelected(text, pos);

        // Only the chosen row is hidden, so the menu offers the alternatives; a row hidden by an
        // earlier pick becomes visible again.
        for (int i = 0; i < holderMenu.getChildCount(); i++) {
            View c = holderMenu.getChildAt(i);
            if (c.getId() != view.getId()) {
                c.setVisibility(View.VISIBLE);
            } else {
                c.setVisibility(GONE);
            }
        }
        closeMenu();
    }

    @OnClick(R.id.bg_menu)
    void clickBg() {
        closeMenu();
    }

    public void openMenu() {
        // Stops any running open or close animation so the two cannot act on the same views at
        // once.
        if (bgString != null) bgString.stop();
        if (menuString != null) menuString.stop();

        // The background becomes visible and clickable as the fade starts, so it catches taps that
        // close the menu.
        bgString = YoYo.with(Techniques.FadeIn)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(400).onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (bgMenu != null) {
                            bgMenu.setVisibility(VISIBLE);
                            bgMenu.setClickable(true);
                        }
                    }
                }).playOn(bgMenu);

        menuString = YoYo.with(Techniques.SlideInUp)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(400).onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (holderMenu != null) holderMenu.setVisibility(VISIBLE);
                    }
                }).playOn(holderMenu);
    }

    public void closeMenu() {
        if (bgString != null) bgString.stop();
        if (menuString != null) menuString.stop();

        // The background is hidden and made non-clickable only when the fade ends, so the fade
        // stays visible and later taps pass through.
        bgString = YoYo.with(Techniques.FadeOut)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(400).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (bgMenu != null) {
                            bgMenu.setVisibility(GONE);
                            bgMenu.setClickable(false);
                        }
                    }
                }).playOn(bgMenu);

        // The list slides down and is set GONE only at the end of the animation.
        menuString = YoYo.with(Techniques.SlideOutDown)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(400).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        if (holderMenu != null) holderMenu.setVisibility(GONE);
                    }
                }).playOn(holderMenu);
    }

    /**
     * Receives the label of the chosen row and its index among holderMenu's current children.
     */
    public interface ArtistMenuListener {

        void onItemSelected(String text, int pos);
    }

}
