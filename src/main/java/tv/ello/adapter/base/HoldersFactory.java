/*
 * Builds the status-row holders for BaseAdapter. Subclasses supply the layouts, sizes and holder
 * classes, and each create method inflates a layout, sizes it and wraps it.
 */
package tv.ello.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class HoldersFactory {

    public ProgressHolder createProgressHolder(Context c, ViewGroup parent, int viewType) {
        // -5 is a loading row that is the only row, so it fills the parent, while a loading row
        // after items takes the fixed holder size.
        boolean initial = viewType == -5;

        // Inflating with the parent without attaching gives layout params of the parent's type,
        // which the sizes below are set on.
        View v = LayoutInflater.from(c).inflate(getProgressViewRes(initial),parent, false);
        ViewGroup.LayoutParams p = v.getLayoutParams();

        if(initial) {
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            p.width = getHolderWidth();
            p.height = getHolderHeight();
        }
        v.setLayoutParams(p);

        return getProgressHolder(v, initial);
    }

    public ErrorHolder createErrorHolder(Context c, ViewGroup parent, int viewType)
    {
        // -4 likewise marks an error row that is the only row.
        boolean initial = viewType == -4;

        View v = LayoutInflater.from(c).inflate(getErrorViewRes(initial), parent, false);
        ViewGroup.LayoutParams p = v.getLayoutParams();

        if(initial) {
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            p.width = getHolderWidth();
            p.height = getHolderHeight();
        }
        v.setLayoutParams(p);

        return getErrorHolder(v, initial);
    }

    public EmptyHolder createEmptyHolder(Context c, ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(c).inflate(getEmptyViewRes(), parent, false);

        ViewGroup.LayoutParams p = v.getLayoutParams();
        // The empty row always spans the parent's width but uses the fixed holder height.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = getHolderHeight();
        v.setLayoutParams(p);

        return getEmptyHolder(v);
    }

    protected abstract int getEmptyViewRes();

    protected abstract ProgressHolder getProgressHolder(View v, boolean initial);

    protected abstract int getErrorViewRes(boolean initial);

    protected abstract ErrorHolder getErrorHolder(View v, boolean initial);

    protected abstract int getProgressViewRes(boolean initial);

    protected abstract int getHolderWidth();

    protected abstract int getHolderHeight();

    protected abstract EmptyHolder getEmptyHolder(View v);

}
