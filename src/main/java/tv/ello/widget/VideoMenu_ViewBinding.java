/*
 * Binds VideoMenu's views and clicks. The constructor looks up each id in source, stores the view
 * in the menu's package-private field and attaches a debouncing click listener that calls the
 * menu's handler. Views that get a listener are also kept in this object's own fields, so unbind
 * can detach every listener after it has cleared the menu's fields. An instance serves one
 * binding; a second unbind throws because the target is already cleared.
 */
package tv.ello.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import tv.ello.R;

/**
 * View binding for VideoMenu, wiring holder views and click listeners to their
 * handler methods via ButterKnife.
 */
public class VideoMenu_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses it as the marker that the bindings are already gone.
     */
    private VideoMenu target;

    /**
     * Each view that received a click listener, kept so unbind can remove it; the five action
     * entries and the save and cancel entries appear only here, not as menu fields.
     */
    private View root;
    private View artistChannel;
    private View menuHide;
    private View close;
    private View addToPlaylist;
    private View share;
    private View like;
    private View addToLibrary;
    private View showMenu;
    private View cancel;

    public VideoMenu_ViewBinding(final VideoMenu target, View source) {
        this.target = target;

        // findRequiredView throws if source has no view with the id, and its message names the
        // field or method given in the description string.
        target.holderSaveMenu = Utils.findRequiredView(source, R.id.holderSaveMenu, "field 'holderSaveMenu'");
        target.holderRootMenu = Utils.findRequiredView(source, R.id.holderRootMenu, "field 'holderRootMenu'");
        // One lookup serves both the field and the onHide click, so the same view object is stored
        // in target and in root.
        View view = Utils.findRequiredView(source, R.id.root, "field 'holderBackground' and method 'onHide'");
        target.holderBackground = view;
        root = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first click has
        // been handled, so a double tap does not fire onHide twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHide();
            }
        });
        target.holderVideoMenu = Utils.findRequiredView(source, R.id.holderVideoMenu, "field 'holderVideoMenu'");
        view = Utils.findRequiredView(source, R.id.holderArtistChannel, "field 'holderArtistChannel' and method 'onAction'");
        target.holderArtistChannel = view;
        artistChannel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onAction can switch on its id.
                target.onAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.holderMenuHide, "field 'holderMenuHide' and method 'onHide'");
        target.holderMenuHide = view;
        menuHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHide();
            }
        });
        target.imLike = Utils.findRequiredViewAsType(source, R.id.imLike, "field 'imLike'", ImageView.class);
        target.tvAddToLibrary = Utils.findRequiredViewAsType(source, R.id.tvAddToLibrary, "field 'tvAddToLibrary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onHide'");
        // The view was looked up untyped for the click listener, so castView checks that it is a
        // TextView before assigning the field.
        target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
        close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHide();
            }
        });
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        // From here on, the views get only a click listener and no menu field, so they are stored
        // only in this object.
        view = Utils.findRequiredView(source, R.id.holderAddToPlaylist, "method 'onAction'");
        addToPlaylist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.holderShare, "method 'onAction'");
        share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.holderLike, "method 'onAction'");
        like = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.holderAddToLibrary, "method 'onAction'");
        addToLibrary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.holderSaveToPlaylist, "method 'onShowSaveMenu'");
        showMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowSaveMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onHideSaveMenu'");
        cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHideSaveMenu();
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy and clearing this.target first makes a second unbind fail at once
        // with the exception instead of clearing the fields again.
        VideoMenu target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, menu code must not touch its bound views until the next bind, since these
        // fields are null.
        target.holderSaveMenu = null;
        target.holderRootMenu = null;
        target.holderBackground = null;
        target.holderVideoMenu = null;
        target.holderArtistChannel = null;
        target.holderMenuHide = null;
        target.imLike = null;
        target.tvAddToLibrary = null;
        target.tvClose = null;
        target.progress = null;

        // Removing each listener drops the path from the view back to target through its anonymous
        // listener.
        root.setOnClickListener(null);
        root = null;
        artistChannel.setOnClickListener(null);
        artistChannel = null;
        menuHide.setOnClickListener(null);
        menuHide = null;
        close.setOnClickListener(null);
        close = null;
        addToPlaylist.setOnClickListener(null);
        addToPlaylist = null;
        share.setOnClickListener(null);
        share = null;
        like.setOnClickListener(null);
        like = null;
        addToLibrary.setOnClickListener(null);
        addToLibrary = null;
        showMenu.setOnClickListener(null);
        showMenu = null;
        cancel.setOnClickListener(null);
        cancel = null;
    }
}
