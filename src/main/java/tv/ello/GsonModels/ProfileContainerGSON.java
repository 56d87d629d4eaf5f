package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A user profile. Serializable, since the profile screen hands it to its tabs in a Bundle.
 */
public class ProfileContainerGSON implements Serializable {

    @Expose
    private boolean status;
    @Expose
    private String message;
    @Expose
    private String error;
    @Expose
    private ProfileDataGSON data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public ProfileDataGSON getData() {
        return data;
    }
}
