/*
 * Backs a RecyclerView with a list that mixes items of type T with at most one trailing status row
 * for loading, error or empty. Callers grow the list with addItems or replace it with setItems,
 * while startLoading and showError swap the status row at the end, each reporting the exact change
 * to RecyclerView. getItemViewType maps status rows to the reserved types -2 to -6, and
 * onCreateViewHolder sends those to the HoldersFactory and all other types to the subclass.
 * onBindViewHolder splits the same way by holder class.
 */
package tv.ello.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import tv.ello.R;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Lets getItemViewType tell items from status rows; it is assigned after createHoldersFactory
     * runs, so it is still null inside that call.
     */
    Class<T> clazz;

    protected Context context;
    protected int holderWidth;
    protected int holderHeight;

    protected ItemList mData = new ItemList();

    private HoldersFactory holdersFactory;

    private boolean isEmptyHolderEnabled = false;
    private String emptyHolderMessage = "";

    private String errorTitle = "";
    private String errorDesc = "";

    private BaseConnector.BaseAdapterListener retryListener;

    public BaseAdapter(Context context, int holderWidthDp, int holderHeightDp, Class<T> clazz) {
        this.context = context;
        // Converts dp to pixels with the screen density and rounds up, e.g. 101 dp at density
        // 2.625 gives 265.125, stored as 266.
        this.holderWidth = (int) Math.ceil((holderWidthDp * context.getResources().getDisplayMetrics().density));
        this.holderHeight = (int) Math.ceil((holderHeightDp * context.getResources().getDisplayMetrics().density));
        // Called from the constructor, so an override runs before the subclass's own fields are
        // initialized and can rely only on context and the two sizes set above.
        holdersFactory = createHoldersFactory();
        this.clazz = clazz;
    }

    public ItemList getData() {
        return mData;
    }

    public void setRetryListener(BaseConnector.BaseAdapterListener retryListener) {
        this.retryListener = retryListener;
    }

    protected HoldersFactory createHoldersFactory() {
        return new ElloDefaultHoldersFactory(holderWidth, holderHeight);
    }

    /**
     * Makes the last row a loading row: a trailing status row is replaced and reported as a
     * change, otherwise a new row is appended and reported as an insertion. For [a, b, error] the
     * result is [a, b, loading] with notifyItemChanged(2).
     */
    public void startLoading() {
        if (mData.isEmpty()) {
            mData.add(new StatusHolder(statusState.LOADING));
            notifyItemInserted(0);
        } else if (mData.size() == 1) {
            if (StatusHolder.class.isInstance(mData.get(0))) {
                mData.remove(0);
                mData.add(new StatusHolder(statusState.LOADING));
                notifyItemChanged(0);
            } else {
                mData.add(new StatusHolder(statusState.LOADING));
                notifyItemInserted(1);
            }
        } else {
            if (StatusHolder.class.isInstance(mData.get(mData.size() - 1))) {
                mData.remove(mData.size() - 1);
                mData.add(new StatusHolder(statusState.LOADING));
                notifyItemChanged(mData.size() - 1);
            } else {
                mData.add(new StatusHolder(statusState.LOADING));
                notifyItemInserted(mData.size() - 1);
            }
        }
    }

    public void addItems(List<T> data) {
        addItems(data, false);
    }

    /**
     * With toStart, items go before everything and a trailing status row stays last. Appending
     * first removes a trailing status row so the new items end up last. If both lists are empty, a
     * status row is added and reported as an insertion.
     */
    public void addItems(List<T> data, boolean toStart) {
        if (toStart) {
            mData.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        } else {
            if (mData.isEmpty()) {
                // Only an empty list that receives no items gets a status row: the empty row once
                // enableEmptyHolder was called, otherwise an error row showing the current
                // errorTitle and errorDesc.
                if (data.isEmpty()) {
                    if (isEmptyHolderEnabled) {
                        mData.add(new StatusHolder(statusState.EMPTY));
                    } else {
                        mData.add(new StatusHolder(statusState.ERROR));
                    }
                    notifyItemInserted(0);
                } else {
                    mData.addAll(data);
                    notifyItemRangeInserted(0, data.size());
                }
            } else {
                if (StatusHolder.class.isInstance(mData.get(mData.size() - 1))) {
                    // After the removal, size() equals the status row's old index, so [a, b,
                    // status] reports a removal at 2, and 3 new items are then reported as a range
                    // of 3 starting at 2. Appending an empty list here only removes the status
                    // row.
                    mData.remove(mData.size() - 1);
                    notifyItemRemoved(mData.size());
                    mData.addAll(data);
                    notifyItemRangeInserted(mData.size() - data.size(), data.size());
                } else {
                    mData.addAll(data);
                    notifyItemRangeInserted(mData.size() - data.size(), data.size());
                }
            }
        }
        onItemsAdded();
    }

    public void onItemsAdded() {

    }

    /**
     * The Runnable calls addItems(data) with this same list object on whatever thread executes it.
     */
    public Runnable getAddItemsTask(List<T> data) {
        return new Runnable() {
            @Override
            public void run() {
                addItems(data);
            }
        };
    }

    /**
     * Replaces every row, any status row included, and redraws the whole list. Empty data leaves
     * one empty or error row, chosen as in addItems.
     */
    public void setItems(List<T> data) {
        if (!mData.isEmpty()) {
        }
        mData.clear();
        mData.addAll(data);
        if (mData.isEmpty()) {
            if (isEmptyHolderEnabled) {
                mData.add(new StatusHolder(statusState.EMPTY));
            } else {
                mData.add(new StatusHolder(statusState.ERROR));
            }
        }
        notifyDataSetChanged();
        if (!mData.isEmpty()) {
        }
    }

    public void showError() {
        showError(null, null);
    }

    public void showError(String title) {
        showError(title, null);
    }

    /**
     * JSON parse errors are checked before other IOExceptions, and anything else counts as a
     * connection error. The description stays null.
     */
    public void showError(Throwable t)
    {
        Timber.e("showError: ",  t);
        if (t instanceof JsonParseException)
        {
            showError(context.getString(R.string.error_data_conversion));
        }
        else if (t instanceof IOException)
        {
            showError(context.getString(R.string.error_io));
        }
        else
        {
            showError(context.getString(R.string.error_connection));
        }
    }

    /**
     * Posting to the main looper lets this be called from any thread, since the list change and
     * notify then run on the main thread.
     */
    public void showError(final String title, final String description) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every error row reads these in onBindViewHolder, so the latest call sets the
                // text for all of them.
                errorTitle = title;
                errorDesc = description;
                if (mData.isEmpty()) {
                    mData.add(new StatusHolder(statusState.ERROR));
                    notifyItemInserted(0);
                } else if (mData.size() == 1) {
                    if (StatusHolder.class.isInstance(mData.get(0))) {
                        mData.remove(0);
                        mData.add(new StatusHolder(statusState.ERROR));
                        notifyItemChanged(0);
                    } else {
                        mData.add(new StatusHolder(statusState.ERROR));
                        notifyItemInserted(1);
                    }
                } else {
                    if (StatusHolder.class.isInstance(mData.get(mData.size() - 1))) {
                        mData.remove(mData.size() - 1);
                        mData.add(new StatusHolder(statusState.ERROR));
                        notifyItemChanged(mData.size() - 1);
                    } else {
                        mData.add(new StatusHolder(statusState.ERROR));
                        notifyItemInserted(mData.size() - 1);
                    }
                }
            }
        });
    }

    /**
     * Affects only later addItems and setItems calls that end with no rows. A status row already
     * shown keeps its type.
     */
    public void enableEmptyHolder(String message) {
        isEmptyHolderEnabled = true;
        emptyHolderMessage = message;
    }

    public void enableEmptyHolder(int messageRes) {
        enableEmptyHolder(context.getString(messageRes));
    }

    /**
     * Subclass view types must avoid -2 to -6, because onCreateViewHolder sends those to the
     * status holders.
     */
    public int getActualItemViewType(int position) {
        return -1;
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = mData.get(position);
        if (clazz.isInstance(item)) {
            return getActualItemViewType(position);
        } else if (StatusHolder.class.isInstance(item)) {
            StatusHolder s = (StatusHolder) item;
            // An error row is -4 when it is the only row and -3 after items, and a loading row is
            // -5 alone and -2 after items. The empty row is always -6. The alone types become
            // full-size holders in HoldersFactory.
            return s.state == statusState.ERROR ? (mData.size() == 1 ? -4 : -3) : (s.state == statusState.EMPTY ? -6 : (mData.size() == 1 ? -5 : -2));
        } else {
            return getActualItemViewType(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == -5 || viewType == -2 ? holdersFactory.createProgressHolder(context, parent, viewType) :
                viewType == -4 || viewType == -3 ? holdersFactory.createErrorHolder(context, parent, viewType) :
                        viewType == -6 ? holdersFactory.createEmptyHolder(context, parent, viewType) :
                                onCreateActualViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than view type, so status holders never reach
        // onBindActualViewHolder.
        if (holder instanceof ProgressHolder) {
            // progress holders need no binding
        } else if (holder instanceof ErrorHolder) {
            ((ErrorHolder) holder).bindView(errorTitle, errorDesc, retryListener);
        } else if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).bindView(emptyHolderMessage);
        } else {
            onBindActualViewHolder(holder, position);
        }
    }

    public abstract void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Leaves out a trailing status row, unlike getItemCount.
     */
    public int getActualItemCount() {
        // For [a, b, loading] this gives 2 while getItemCount gives 3. An empty list gives 0.
        return !mData.isEmpty() && StatusHolder.class.isInstance(mData.get(mData.size() - 1)) ? mData.size() - 1 : mData.size();
    }

    enum statusState {
        EMPTY, LOADING, ERROR
    }

    /**
     * Holds the items with the status rows; get gives an entry as T, for the items' positions.
     */
    public class ItemList extends ArrayList<Object> {
        /**
         * The unchecked cast is erased inside this class, so getItemViewType can read a status row
         * into an Object. Outside code that takes a status row's entry as a concrete T gets a
         * ClassCastException.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get(int index) {
            return (T) super.get(index);
        }
    }

    class StatusHolder {
        statusState state = statusState.LOADING;

        public StatusHolder(statusState state) {
            this.state = state;
        }
    }

}
