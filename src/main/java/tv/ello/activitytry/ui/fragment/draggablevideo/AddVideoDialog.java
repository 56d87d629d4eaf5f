package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Dialog offering to add a video to a playlist or the library; the choice is reported to the
 * target fragment.
 */
public class AddVideoDialog extends DialogFragment {

    @BindView(2131296936)
    TextView tvAddToLibrary;

    private Unbinder unbinder;

    /**
     * The flag travels in the arguments so it survives the fragment being recreated.
     */
    public static AddVideoDialog newInstance(boolean isFavorite) {
        Bundle args = new Bundle();
        args.putBoolean("isFavorite", isFavorite);
        AddVideoDialog fragment = new AddVideoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog's content is set, which happens
        // after this method returns.
        dialog.getWindow().requestFeature (Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427386, container, false);
        unbinder = ButterKnife.bind(this, view);

        boolean isFavorite = getArguments().getBoolean("isFavorite");

        setFavorite(isFavorite);
        // The transparent window background lets the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the dialog's view is gone.
        unbinder.unbind();
    }

    @OnClick(2131296955)
    void onClose() {
        dismiss();
    }

    @OnClick(2131296463)
    void onAddToPlaylist() {
        dismiss();
        // Requires a target fragment set by the caller; result code 124 marks the playlist choice,
        // 123 the library choice.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 124, null);
    }

    @OnClick(2131296462)
    void onAddToLibrary() {
        dismiss();
        getTargetFragment().onActivityResult(getTargetRequestCode(), 123, null);
    }

    /**
     * The library button label depends on whether the video is already a favorite.
     */
    private void setFavorite(boolean isFavorite) {
        if(isFavorite)
            tvAddToLibrary.setText(2131689990);
        else
            tvAddToLibrary.setText(2131689519);
    }
}
