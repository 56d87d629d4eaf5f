/*
 * Looks up the fragment's login holder and login button in the given view, both required, and
 * routes button clicks to authenticate().
 */
package tv.ello.activitytry.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.activitytry.R;

public class FeedFragment_ViewBinding implements Unbinder {
    private FeedFragment target;

    private View authenticateView;

    public FeedFragment_ViewBinding(final FeedFragment target, View source) {
        this.target = target;

        target.chatMembersLoginHolder =
            Utils.findRequiredViewAsType(source, R.id.fragment_feed_login, "field 'chatMembersLoginHolder'",
                LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.fragment_feed_login_button, "method 'authenticate'");
        authenticateView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // authenticate() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.authenticate();
            }
        });
    }

    @Override public void unbind() {
        FeedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatMembersLoginHolder = null;

        // The click listener is removed along with the view reference, so the button no longer
        // calls into the fragment; a second unbind() throws instead.
        authenticateView.setOnClickListener(null);
        authenticateView = null;
    }
}
