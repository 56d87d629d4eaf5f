// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin.GoogleSignInOptions):
// what a sign-in asks for. Only the server client id changes the outcome here: an id token is
// handed back only when one was asked for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

public final class GoogleSignInOptions implements Api.ApiOptions.HasOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    private final String mServerClientId;

    private GoogleSignInOptions(String serverClientId) {
        mServerClientId = serverClientId;
    }

    public String getServerClientId() {
        return mServerClientId;
    }

    public static final class Builder {
        private String mServerClientId;

        public Builder(GoogleSignInOptions options) {
            mServerClientId = options.mServerClientId;
        }

        public Builder requestIdToken(String serverClientId) {
            mServerClientId = serverClientId;
            return this;
        }

        /** The stand-in's account has no profile to leave out, so this changes nothing. */
        public Builder requestProfile() {
            return this;
        }

        /** The stand-in's account has no id to leave out, so this changes nothing. */
        public Builder requestId() {
            return this;
        }

        /** The stand-in's account has no e-mail to leave out, so this changes nothing. */
        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(mServerClientId);
        }
    }
}
