// Stand-in for Google Play services auth (com.google.android.gms.auth.api.Auth): the sign-in API. Its
// GoogleSignInApi is the app's own signin.internal.zzc.
package com.google.android.gms.auth.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInClient;
import com.google.android.gms.auth.api.signin.internal.zzc;
import com.google.android.gms.common.api.Api;

public final class Auth {
    /** The key of the sign-in client, which holds the options the GoogleApiClient was built with. */
    public static final Api.zzc<SignInClient> zzakI = new Api.zzc<>();

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>(
            new Api.ClientBuilder<SignInClient, GoogleSignInOptions>() {
                @Override
                public SignInClient buildClient(Context context, GoogleSignInOptions options) {
                    return new SignInClient(options);
                }
            }, zzakI);

    public static final GoogleSignInApi GoogleSignInApi = new zzc();

    private Auth() {
    }
}
