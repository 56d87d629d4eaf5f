/*
 * Base view holder for the error row; subclasses show the title and description and receive the
 * retry listener along with them.
 */
package tv.ello.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ErrorHolder extends RecyclerView.ViewHolder {
    public ErrorHolder(View itemView) {
        super(itemView);
    }
    public abstract void bindView(String title, String description, BaseConnector.BaseAdapterListener basicAdapterListener);
}
