/*
 * Holds video file URLs for three quality levels, read from the JSON keys "360", "480" and "720".
 * Those keys are not valid Java identifiers, so @SerializedName maps them to underscore-prefixed
 * fields. Each field is null when its key is absent.
 */
package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayListVideoFiles {
    @Expose
    @SerializedName("360")
    private String _360;
    @Expose
    @SerializedName("480")
    private String _480;
    @Expose
    @SerializedName("720")
    private String _720;

    public String get_360() {
        return _360;
    }

    public void set_360(String _360) {
        this._360 = _360;
    }

    public String get_480() {
        return _480;
    }

    public void set_480(String _480) {
        this._480 = _480;
    }

    public String get_720() {
        return _720;
    }

    public void set_720(String _720) {
        this._720 = _720;
    }
}
