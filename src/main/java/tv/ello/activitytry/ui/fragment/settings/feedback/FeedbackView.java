/*
 * View contract for the feedback screen: receive topic strings and react to successful feedback.
 */
package tv.ello.activitytry.ui.fragment.settings.feedback;

import java.util.List;

import tv.ello.activitytry.ui.fragment.auth.BaseAuthView;

public interface FeedbackView extends BaseAuthView {
    void setTopics(List<String> topics);

    void successFeedback();
}
