/*
 * Implements the sign-in API by handing each call to zze. The sign-in intent is built from the
 * client's context and the GoogleSignInOptions read from the client through the Auth.zzakI key.
 * Result parsing needs only the returned intent, and revoking access passes the client along with
 * its context.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class zzc implements GoogleSignInApi {
    /**
     * Reads the options stored with the client under Auth.zzakI; getSignInIntent depends on this,
     * so the client must carry that entry.
     */
    private static GoogleSignInOptions getSignInOptions(GoogleApiClient googleApiClient) {
        return googleApiClient.zza(Auth.zzakI).zzmG();
    }

    @Override
    public final Intent getSignInIntent(GoogleApiClient googleApiClient) {
        return zze.zza(googleApiClient.getContext(), getSignInOptions(googleApiClient));
    }

    @Override
    public final GoogleSignInResult getSignInResultFromIntent(Intent intent) {
        return zze.getSignInResultFromIntent(intent);
    }

    @Override
    public final PendingResult<Status> revokeAccess(GoogleApiClient googleApiClient) {
        return zze.zzb(googleApiClient, googleApiClient.getContext());
    }
}
