/*
 * Base view holder for the loading row, which the adapter never binds.
 */
package tv.ello.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ProgressHolder extends RecyclerView.ViewHolder {
    public ProgressHolder(View itemView) {
        super(itemView);
    }
}
