package tv.ello.adapter.base;

import android.view.View;
import android.widget.TextView;

import tv.ello.R;

/**
 * The app's status rows: a progress bar, an error with a retry button, and an empty message. Item
 * sized rows take the sizes given here.
 */
public class ElloDefaultHoldersFactory extends HoldersFactory {
    private final int holderWidth;
    private final int holderHeight;

    public ElloDefaultHoldersFactory(int holderWidth, int holderHeight) {
        this.holderWidth = holderWidth;
        this.holderHeight = holderHeight;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.holder_default_empty;
    }

    @Override
    protected ProgressHolder getProgressHolder(View v, boolean initial) {
        return new ElloProgressHolder(v);
    }

    @Override
    protected int getErrorViewRes(boolean initial) {
        return R.layout.holder_default_error;
    }

    @Override
    protected ErrorHolder getErrorHolder(View v, boolean initial) {
        return new ElloErrorHolder(v);
    }

    @Override
    protected int getProgressViewRes(boolean initial) {
        return R.layout.holder_default_progress;
    }

    @Override
    protected int getHolderWidth() {
        return holderWidth;
    }

    @Override
    protected int getHolderHeight() {
        return holderHeight;
    }

    @Override
    protected EmptyHolder getEmptyHolder(View v) {
        return new ElloEmptyHolder(v);
    }

    static class ElloProgressHolder extends ProgressHolder {
        ElloProgressHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Without a title, the generic loading error is shown; without a description, none is. The
     * retry button shows only when there is someone to retry.
     */
    static class ElloErrorHolder extends ErrorHolder {
        private final TextView tvTitle;
        private final TextView tvDescription;
        private final View btnRetry;

        ElloErrorHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvErrorTitle);
            tvDescription = (TextView) itemView.findViewById(R.id.tvErrorDescription);
            btnRetry = itemView.findViewById(R.id.btnErrorRetry);
        }

        @Override
        public void bindView(String title, String description, final BaseConnector.BaseAdapterListener basicAdapterListener) {
            tvTitle.setText(title != null ? title : itemView.getContext().getString(R.string.error_loading_unknown));
            tvDescription.setText(description);
            tvDescription.setVisibility(description != null ? View.VISIBLE : View.GONE);
            btnRetry.setVisibility(basicAdapterListener != null ? View.VISIBLE : View.GONE);
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    basicAdapterListener.onRetryClicked();
                }
            });
        }
    }

    /**
     * Shows the adapter's empty message. Layouts that replace the default one keep the message in a
     * TextView with the same id.
     */
    public static class ElloEmptyHolder extends EmptyHolder {
        private final TextView tvMessage;

        public ElloEmptyHolder(View itemView) {
            super(itemView);
            tvMessage = (TextView) itemView.findViewById(R.id.tvEmptyMessage);
        }

        @Override
        public void bindView(String message) {
            tvMessage.setText(message);
        }
    }
}
