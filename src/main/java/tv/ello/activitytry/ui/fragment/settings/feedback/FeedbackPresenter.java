/*
 * Presenter for the feedback screen: on each attach it registers for keyboard events on the
 * default EventBus and requests the topic list, and it sends feedback when the fragment asks.
 * Server replies come back through two Retrofit callbacks that turn them into view-state calls for
 * topics, success or an error message. Results go through getViewState(), so they are recorded for
 * the view even when none is attached at that moment.
 */
package tv.ello.activitytry.ui.fragment.settings.feedback;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.GsonModels.FeedbackModel;
import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.bus.HideKeyBoardEvent;
import tv.ello.bus.ShowKeyboardEvent;
import tv.ello.utils.StringResUtils;
import tv.ello.utils.Validator;

@InjectViewState
public class FeedbackPresenter extends MvpPresenter<FeedbackView> {

    private Validator validator = Validator.getInstance();
    private StringResUtils stringResUtils = StringResUtils.getInstance();

    private Callback<BaseResponse<List<String>>> topicsCallback = new Callback<BaseResponse<List<String>>>() {
        @Override
        public void success(BaseResponse<List<String>> listBaseResponse, Response response) {
            // A reply with status false is ignored here, leaving the spinner with only its
            // placeholder.
            if (listBaseResponse.isStatus()) {
                getViewState().setTopics(listBaseResponse.getData());
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Network and HTTP failures are mapped to a string resource id by StringResUtils and
            // shown in the view.
            int errorRes = stringResUtils.getNetworkErrorMessageRes(error);
            getViewState().showErrorMessage(errorRes);
        }
    };

    private Callback<BaseResponse> feedbackCallback = new Callback<BaseResponse>() {
        @Override
        public void success(BaseResponse baseResponse, Response response) {
            // A delivered reply can still be a rejection: status false shows the server's own
            // message, otherwise the view reports success and closes.
            if (!baseResponse.isStatus()) {
                getViewState().showErrorMessage(baseResponse.getMessage());
            } else {
                getViewState().successFeedback();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            int errorRes = stringResUtils.getNetworkErrorMessageRes(error);
            getViewState().showErrorMessage(errorRes);
        }
    };


    @Override
    public void attachView(FeedbackView view) {
        // Registration and the topic request happen on every attach, so topics are reloaded each
        // time the view returns; setTopics in the fragment replaces its list, so repeated loads do
        // not pile up.
        super.attachView(view);
        EventBus.getDefault().register(this);
        loadTopics();
    }

    @Override
    public void detachView(FeedbackView view) {
        super.detachView(view);
        EventBus.getDefault().unregister(this);
    }

    public void onSendFeedback(String message, String email, String topic) {
        FeedbackModel feedbackModel = new FeedbackModel(email, message, topic);
        ElloTvRestClient.get().sendFeedback(feedbackModel, feedbackCallback);

    }

    public boolean validateEmail(String email) {
        return validator.isValidEmail(email);
    }

//Keyboard
    public void onEvent(ShowKeyboardEvent event) {
        // EventBus finds these handlers by the method name onEvent and the parameter type, and
        // delivers to them only while registered, between attachView and detachView.
        getViewState().onKeyboardShown();
    }

    public void onEvent(HideKeyBoardEvent event) {
        getViewState().onKeyboardHidden();
    }

//Network
    private void loadTopics() {
        ElloTvRestClient.get().getTopics(topicsCallback);
    }
}
