package tv.ello.GsonModels.base;

import com.google.gson.annotations.SerializedName;

/**
 * Common envelope of the newer endpoints: a status flag, a message, the payload under "data" and,
 * for paged lists, the page counters. Used raw (Callback<BaseResponse>) when only the status and
 * message matter.
 */
public class BaseResponse<T> {

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("count_pages")
    private int countPages;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getCountPages() {
        return countPages;
    }
}
