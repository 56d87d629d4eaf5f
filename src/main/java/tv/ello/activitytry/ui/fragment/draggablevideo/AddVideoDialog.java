/*
 * Shows a dialog with no title and a transparent window background, offering to close, to add the
 * video to a playlist, or to add it to or remove it from the library. Each option dismisses the
 * dialog first. The two video options then call the target fragment's onActivityResult with the
 * target request code and result code 124 for the playlist or 123 for the library. newInstance
 * stores the isFavorite flag in the arguments, and onCreateView reads it back to choose the
 * library label.
 */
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
import tv.ello.R;

public class AddVideoDialog extends DialogFragment {

    @BindView(R.id.tvAddToLibrary)
    TextView tvAddToLibrary;

    private Unbinder unbinder;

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
        // requestFeature has to run before content is added to the window, so it is done here
        // rather than in onCreateView.
        dialog.getWindow().requestFeature (Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_video, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Relies on newInstance having set the arguments, under the same key.
        boolean isFavorite = getArguments().getBoolean("isFavorite");

        setFavorite(isFavorite);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view and its listeners. It throws if called twice, so it must
        // run exactly once per created view.
        unbinder.unbind();
    }

    @OnClick(R.id.tvClose)
    void onClose() {
        dismiss();
    }

    @OnClick(R.id.holderAddToPlaylist)
    void onAddToPlaylist() {
        dismiss();
        // The caller must have set a target fragment. It receives 124 with no Intent data.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 124, null);
    }

    @OnClick(R.id.holderAddToLibrary)
    void onAddToLibrary() {
        dismiss();
        getTargetFragment().onActivityResult(getTargetRequestCode(), 123, null);
    }

    private void setFavorite(boolean isFavorite) {
        if(isFavorite)
            tvAddToLibrary.setText(R.string.remove_video_from_library);
        else
            tvAddToLibrary.setText(R.string.add_video_to_library);
    }
}
