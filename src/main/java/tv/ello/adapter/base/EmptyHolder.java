/*
 * Base view holder for the empty row; subclasses show the message the adapter passes in.
 */
package tv.ello.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(String message);

}
