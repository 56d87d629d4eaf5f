// Stand-in for Google Play services auth: the sign-in client that a GoogleApiClient keeps under
// Auth.zzakI, holding the options it was built with.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class SignInClient implements Api.zzb {
    private final GoogleSignInOptions mOptions;

    public SignInClient(GoogleSignInOptions options) {
        mOptions = options;
    }

    public GoogleSignInOptions zzmG() {
        return mOptions;
    }
}
