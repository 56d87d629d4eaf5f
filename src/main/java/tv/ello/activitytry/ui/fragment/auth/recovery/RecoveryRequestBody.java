/*
 * Request body for password recovery; Gson serializes it as a single email field.
 */
package tv.ello.activitytry.ui.fragment.auth.recovery;

import com.google.gson.annotations.SerializedName;

public class RecoveryRequestBody {
    @SerializedName("email")
    String email;

    public RecoveryRequestBody(String email) {
        this.email = email;
    }
}
