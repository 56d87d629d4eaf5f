/*
 * Wires a StoreAdapter.ViewHolder to its row layout. It fills imImg and rowView and makes a click
 * on rowView call openShop. The clicked view is kept in rowViewRef so unbind can detach the
 * listener. unbind clears the fields and the listener once, and throws if called again.
 */
package tv.ello.activitytry.ui.fragment.artist_details.videos;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.ello.R;
import tv.ello.widget.RoundedCornersImageView;

public class StoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StoreAdapter.ViewHolder target;

    private View rowViewRef;

    public StoreAdapter$ViewHolder_ViewBinding(final StoreAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imImg = Utils.findRequiredViewAsType(source, R.id.imImg, "field 'imImg'", RoundedCornersImageView.class);
        View view;
        // Looked up once as a plain View so the same reference serves both the field cast and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rowView, "field 'rowView' and method 'openShop'");
        target.rowView = Utils.castView(view, R.id.rowView, "field 'rowView'", FrameLayout.class);
        rowViewRef = view;
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks that arrive close
        // together, so a quick double tap calls openShop once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openShop();
            }
        });
    }

    @Override
    public void unbind() {
        StoreAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imImg = null;
        target.rowView = null;

        // Removing the listener stops later clicks on this row from reaching a holder that has
        // been unbound.
        rowViewRef.setOnClickListener(null);
        rowViewRef = null;
    }
}
