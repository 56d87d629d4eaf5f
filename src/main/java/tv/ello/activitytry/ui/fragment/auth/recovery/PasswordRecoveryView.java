/*
 * Recovery screen view: the auth view commands plus showing the key and reporting success.
 */
package tv.ello.activitytry.ui.fragment.auth.recovery;

import tv.ello.activitytry.ui.fragment.auth.BaseAuthView;

public interface PasswordRecoveryView extends BaseAuthView {

    void showKey(String key);

    void onSuccessRecovery();
}
