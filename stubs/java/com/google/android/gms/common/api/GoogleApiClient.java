// Stand-in for Google Play services common (com.google.android.gms.common.api.GoogleApiClient): holds
// the clients of the APIs it was built with. Nothing remote is reached, so connecting always works.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's client, connect reaches no service and cannot fail: it calls each
 * onConnected at once on the caller's thread, with a null hint. Listeners added through
 * addOnConnectionFailedListener are dropped.
 */
public final class GoogleApiClient {
    private final Context mContext;
    private final Map<Api.zzc<?>, Api.zzb> mClients;
    private final List<ConnectionCallbacks> mConnectionCallbacks;

    private GoogleApiClient(Builder builder) {
        mContext = builder.mContext;
        mClients = builder.mClients;
        mConnectionCallbacks = builder.mConnectionCallbacks;
    }

    public void connect() {
        for (ConnectionCallbacks connectionCallbacks : mConnectionCallbacks) {
            connectionCallbacks.onConnected(null);
        }
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <C extends Api.zzb> C zza(Api.zzc<C> clientKey) {
        return (C) mClients.get(clientKey);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    public static final class Builder {
        private final Context mContext;
        private final Map<Api.zzc<?>, Api.zzb> mClients = new HashMap<>();
        private final List<ConnectionCallbacks> mConnectionCallbacks = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            mClients.put(api.getClientKey(), api.buildClient(mContext, options));
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            mConnectionCallbacks.add(listener);
            return this;
        }

        /** Connecting never fails here, so the listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
