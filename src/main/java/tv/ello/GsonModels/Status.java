package tv.ello.GsonModels;

/**
 * Made by StatusDeserializer from the whole response body: true only for a bare JSON true or 1,
 * false for anything else, an object included.
 */
public class Status {

    private final boolean status;

    public Status(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }
}
