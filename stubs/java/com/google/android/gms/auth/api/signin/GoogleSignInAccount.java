// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin.GoogleSignInAccount):
// the signed-in account.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String mIdToken;

    public GoogleSignInAccount(String idToken) {
        mIdToken = idToken;
    }

    public String getIdToken() {
        return mIdToken;
    }
}
