/*
 * Shows a video's credits in a dialog with no title and a transparent window background.
 * newInstance stores a RequisitesModel in the arguments, onCreate reads it back, and onCreateView
 * fills one TextView per credit, hiding any whose data is null or empty. ButterKnife binds the
 * views and the close button, and onDestroyView releases them.
 */
package tv.ello.activitytry.ui.fragment.draggablevideo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import tv.ello.GsonModels.RequisitesModel;
import tv.ello.R;

public class RequisitesDialog extends DialogFragment {
    private RequisitesModel requisites;
    private Unbinder unbinder;

    @BindView(R.id.tv_author_of_music)
    TextView tvAuthorOfMusic;
    @BindView(R.id.tv_author_of_words)
    TextView tvAuthorOfWords;
    @BindView(R.id.tv_stage_director)
    TextView tvStageDirector;
    @BindView(R.id.tv_producers)
    TextView tvProducers;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;


    public static RequisitesDialog newInstance(RequisitesModel requisites) {
        Bundle args = new Bundle();
        // Keeping the model in the arguments Bundle lets the framework restore it when the
        // fragment is recreated, which a constructor parameter would not.
        args.putParcelable("requisites", requisites);
        RequisitesDialog fragment = new RequisitesDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to be called before the dialog's content is set, which is why it is
        // done here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance. Without arguments, getArguments() is null and
        // this line throws.
        requisites = getArguments().getParcelable("requisites");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_requisites, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Each credit follows the same rule. Null or empty hides the view with GONE so it takes no
        // space; otherwise the list's text, with brackets removed, fills the formatted string.
        if(requisites.getAuthMusic() == null || requisites.getAuthMusic().isEmpty()){
            tvAuthorOfMusic.setVisibility(View.GONE);
        } else {
            tvAuthorOfMusic.setText(getString(R.string.author_of_music, trimList(requisites.getAuthMusic().toString())));
        }

        if(requisites.getAuthWords() == null || requisites.getAuthWords().isEmpty()){
            tvAuthorOfWords.setVisibility(View.GONE);
        } else {
            tvAuthorOfWords.setText(getString(R.string.author_of_words, trimList(requisites.getAuthWords().toString())));
        }

        if(requisites.getDirectors() == null || requisites.getDirectors().isEmpty()){
            tvStageDirector.setVisibility(View.GONE);
        } else {
            tvStageDirector.setText(getString(R.string.stage_director, trimList(requisites.getDirectors().toString())));
        }

        if(requisites.getProducers() == null || requisites.getProducers().isEmpty()){
            tvProducers.setVisibility(View.GONE);
        } else {
            tvProducers.setText(getString(R.string.producers, trimList(requisites.getProducers().toString())));
        }

        if(requisites.getLabelVideo() == null ||requisites.getLabelVideo().isEmpty()){
            tvCopyright.setVisibility(View.GONE);
        } else {
            // The label is passed as it is, without trimList.
            tvCopyright.setText(getString(R.string.copyright, requisites.getLabelVideo()));
        }

        // The window background is made transparent, so only the inflated layout's own backgrounds
        // show around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // return the root inflated view of the fragment
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Bound to bt_close; dismissing here closes the dialog and leads to onDestroyView.
     */
    @OnClick({R.id.bt_close
    }) void onClose() {
        this.dismiss();
    }

    // Strips the surrounding brackets from a list's toString()
    private String trimList(String list){
        // For "[Ann, Bob]" this yields "Ann, Bob". The input must be at least two characters long,
        // or substring throws.
        return list.substring(1, list.length()-1);
    }

}
