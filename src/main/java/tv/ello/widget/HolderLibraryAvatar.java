/*
 * Inflates holder_library_avatar into itself, then finds the avatar image, its container and the
 * username label in onFinishInflate. The avatar container is made square and sized from the screen
 * by setupAvatarWidth each time the view is attached or resized. Avatar images are loaded with
 * Glide from a runnable posted to the image view, and that view's width and height at run time are
 * passed as the load size.
 */
package tv.ello.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import tv.ello.R;

public class HolderLibraryAvatar extends RelativeLayout {

    private ImageView imAvatar;
    private TextView tvUsername;

    private ViewGroup holderAvatar;

    public HolderLibraryAvatar(Context context) {
        super(context);
        init();
        // Android calls onFinishInflate only for XML inflation, so the code-only constructor calls
        // it itself to run the child lookups.
        onFinishInflate();
    }

    public HolderLibraryAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HolderLibraryAvatar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public HolderLibraryAvatar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        inflate(getContext(), R.layout.holder_library_avatar, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        imAvatar = findViewById(R.id.imAvatar);
        holderAvatar = findViewById(R.id.holderAvatar);
        tvUsername = findViewById(R.id.tvUsername);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupAvatarWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Guards against a size change that arrives before onFinishInflate has found holderAvatar.
        if (holderAvatar != null)
            setupAvatarWidth();
    }

    public void setAvatar(final String url) {
        // Posting defers the load so that the width and height passed to override are read after
        // the already queued work, including pending layout, has run.
        imAvatar.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getContext()).load(url).error(R.drawable.bg_drawer).override(imAvatar.getWidth(), imAvatar.getHeight()).centerCrop().into(imAvatar);
            }
        });
    }

    public void setAvatar(final Uri uri) {
        imAvatar.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getContext()).load(uri).error(R.drawable.bg_drawer).override(imAvatar.getWidth(), imAvatar.getHeight()).centerCrop().into(imAvatar);
            }
        });
    }

    public void setUsername(String username) {
        tvUsername.setText(username);
    }

    public void setUsername(int username) {
        tvUsername.setText(username);
    }

    @SuppressLint("SetTextI18n")
    public void setUsername(String firstName, String lastName) {
        tvUsername.setText(firstName + " " + lastName);
    }

    /**
     * The size starts at half the screen width and is clamped to profile_max_width, or doubled if
     * below profile_min_width, then capped at a quarter of the screen height. For example, with a
     * 720x1280 screen, a max of 500 and a min of 400: 360 is below 400 so it doubles to 720, and
     * 720 exceeds 320 so the result is 320.
     */
    private void setupAvatarWidth() {

        float avatarWidth = getResources().getDisplayMetrics().widthPixels / 2F;

        float maxAvatarWidth = getResources().getDimension(R.dimen.profile_max_width);
        float maxAvatarHeight = getResources().getDisplayMetrics().heightPixels / 4F;

        float minAvatarWidth = getResources().getDimension(R.dimen.profile_min_width);

        if (avatarWidth > maxAvatarWidth) {
            avatarWidth = (int) maxAvatarWidth;
        } else if (avatarWidth < minAvatarWidth) {
            avatarWidth = avatarWidth * 2F;
        }
        if (avatarWidth > maxAvatarHeight) {
            avatarWidth = maxAvatarHeight;
        }

        int intWidth = (int) avatarWidth;

        // The params are changed in place without setLayoutParams, which by itself does not
        // request a new layout.
        holderAvatar.getLayoutParams().height = intWidth;
        holderAvatar.getLayoutParams().width = intWidth;
    }
}
