/*
 * Maps the home response envelope: status, message and error, with the home videos under data as
 * HomeItems.
 */
package tv.ello.GsonModels;

/**
 * The videos of the home page.
 */
public class HomeContainerGSON {

    private boolean status;
    private String message;
    private String error;
    /**
     * Null when the key is absent.
     */
    private HomeItems data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public HomeItems getData() {
        return data;
    }
}
