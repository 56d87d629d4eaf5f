// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin.GoogleSignInResult):
// the outcome of a sign-in, with the account when it succeeded.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInResult implements Result {
    private final GoogleSignInAccount mSignInAccount;
    private final Status mStatus;

    public GoogleSignInResult(GoogleSignInAccount signInAccount, Status status) {
        mSignInAccount = signInAccount;
        mStatus = status;
    }

    public boolean isSuccess() {
        return mStatus.isSuccess();
    }

    public GoogleSignInAccount getSignInAccount() {
        return mSignInAccount;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }
}
