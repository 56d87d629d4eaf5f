// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin.internal.zze): a
// plain sign-in. The sign-in intent opens SignInHubActivity, which signs the stand-in account in at
// once and returns the intent's extras as its result; the result is read back from those extras.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class zze {
    private static final String EXTRA_SIGNED_IN = "googleSignIn.signedIn";
    private static final String EXTRA_ID_TOKEN = "googleSignIn.idToken";
    /** The id token of the stand-in account, handed out for any server client id. */
    private static final String ID_TOKEN = "stand-in-google-id-token";

    private zze() {
    }

    public static Intent zza(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(EXTRA_SIGNED_IN, true);
        if (options.getServerClientId() != null) {
            intent.putExtra(EXTRA_ID_TOKEN, ID_TOKEN);
        }
        return intent;
    }

    /** A result without the signed-in extra (a cancelled sign-in brings none) is a cancel. */
    public static GoogleSignInResult getSignInResultFromIntent(Intent intent) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_SIGNED_IN, false)) {
            return new GoogleSignInResult(null, Status.RESULT_CANCELED);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(intent.getStringExtra(EXTRA_ID_TOKEN)),
                Status.RESULT_SUCCESS);
    }

    /** The stand-in grants nothing that outlasts a sign-in, so there is nothing to revoke. */
    public static PendingResult<Status> zzb(GoogleApiClient googleApiClient, Context context) {
        return new PendingResult<Status>() {
        };
    }
}
