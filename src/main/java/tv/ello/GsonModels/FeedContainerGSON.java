/*
 * Maps the feed response envelope: a status flag, message and error strings, and the feed itself
 * under data.
 */
package tv.ello.GsonModels;

/**
 * The activity feed of a user.
 */
public class FeedContainerGSON {

    /**
     * false when the key is absent, as Gson leaves the primitive at its default.
     */
    private boolean status;
    private String message;
    private String error;
    private FeedDataJSON data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public FeedDataJSON getData() {
        return data;
    }
}
