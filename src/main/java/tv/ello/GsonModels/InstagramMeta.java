package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result code of an Instagram request; the error fields are set when code is not 200.
 */
public class InstagramMeta {

    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("error_type")
    private String errorType;
    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    public int getCode() {
        return code;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
