/*
 * Carries the three values that Gson writes as the request body; they are final, so they are fixed
 * once the object is built.
 */
package tv.ello.GsonModels;

/**
 * Body of the feedback message request.
 */
public class FeedbackModel {

    private final String email;
    private final String message;
    private final String topic;

    public FeedbackModel(String email, String message, String topic) {
        this.email = email;
        this.message = message;
        this.topic = topic;
    }
}
