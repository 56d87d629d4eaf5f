/*
 * Feedback screen: the user picks a topic from a spinner, enters an email and a message, and Send
 * passes them to FeedbackPresenter after local checks. Topics arrive from the presenter through
 * setTopics into the list that the spinner adapter wraps. A placeholder entry is kept at position
 * 0 so that an unchosen topic can be detected by index. Presenter callbacks also close the screen
 * on success and hide the header while the keyboard is up.
 */
package tv.ello.activitytry.ui.fragment.settings.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import tv.ello.R;
import tv.ello.activitytry.ui.fragment.auth.BaseAuthFragment;

public class FeedbackFragment extends BaseAuthFragment implements FeedbackView {

    @InjectPresenter
    FeedbackPresenter presenter;

    @BindView(R.id.spTopic)
    Spinner spTopic;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etMessage)
    EditText etMessage;

    @BindView(R.id.holderFeedbackHeader)
    View holderFeedbackHeader;
    @BindView(R.id.holderFeedbackTitle)
    View holderFeedbackTitle;

    private ArrayAdapter<String> topicsAdapter;
    private ArrayList<String> topics = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, view);
        // The fragment object can outlive its view, so the list is reset here before the
        // placeholder is added; without clear, a recreated view would show the placeholder twice.
        topics.clear();
        topics.add(getString(R.string.topic));
        topicsAdapter = new ArrayAdapter<>(getContext(), R.layout.item_text_spinner, topics);
        topicsAdapter.setDropDownViewResource(R.layout.item_drop_spinner);
        spTopic.setAdapter(topicsAdapter);
        return view;
    }

    @OnClick(R.id.llTopic)
    void onExpand() {
        // Tapping the surrounding row opens the spinner's dropdown, as if the spinner itself had
        // been tapped.
        spTopic.performClick();
    }

    @OnClick(R.id.ivBack)
    void onBack() {
       getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btnSend)
    void onSend() {
        // Checks run in a fixed order and stop at the first failure: email format, then topic,
        // then message. Position 0 is the placeholder, so it means no topic was chosen. The email
        // is trimmed before validation and sending, while the message is sent as typed.
        String email = etEmail.getText().toString().trim();
        if (!presenter.validateEmail(email)) {
            etEmail.requestFocus();
             showErrorMessage(R.string.invalid_email_format);
        } else if (spTopic.getSelectedItemPosition() == 0) {
            showErrorMessage(R.string.please_select_topic);
        } else {
            String topic  = spTopic.getSelectedItem().toString();
            String message = etMessage.getText().toString();
            if (message.isEmpty() ) {
                etMessage.requestFocus();
                showErrorMessage(R.string.message_is_empty);
            } else
            presenter.onSendFeedback(message,email,topic);
        }
    }

    @Override
    public void setTopics(List<String> topics) {
        // This replaces the topics in the list the adapter holds, so the placeholder keeps
        // position 0 and a replayed or reloaded list is not added twice. The adapter must be
        // notified because the list was changed directly.
        this.topics.clear();
        this.topics.add(getString(R.string.topic));
        this.topics.addAll(topics);
        topicsAdapter.notifyDataSetChanged();
    }

    @Override
    public void successFeedback() {
        Toast.makeText(getContext(), R.string.send_message_success, Toast.LENGTH_SHORT).show();
        getFragmentManager().popBackStack();
    }

    @Override
    public void onKeyboardShown() {
       // While the keyboard is shown, the header and title are removed from layout (GONE, not
       // INVISIBLE) so the form has more room.
       holderFeedbackHeader.setVisibility(View.GONE);
       holderFeedbackTitle.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
       holderFeedbackHeader.setVisibility(View.VISIBLE);
       holderFeedbackTitle.setVisibility(View.VISIBLE);
    }
}
