// Stand-in for Google Play services common (com.google.android.gms.common.api.Api): an API that a
// GoogleApiClient is built with; it makes the API's client from the options, kept under its key.
package com.google.android.gms.common.api;

import android.content.Context;

public final class Api<O extends Api.ApiOptions> {
    private final ClientBuilder<?, O> mClientBuilder;
    private final zzc<?> mClientKey;

    public <C extends zzb> Api(ClientBuilder<C, O> clientBuilder, zzc<C> clientKey) {
        mClientBuilder = clientBuilder;
        mClientKey = clientKey;
    }

    zzb buildClient(Context context, O options) {
        return mClientBuilder.buildClient(context, options);
    }

    zzc<?> getClientKey() {
        return mClientKey;
    }

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }

    /** The client of an API. */
    public interface zzb {
    }

    /** The key under which a GoogleApiClient keeps an API's client. */
    public static final class zzc<C extends zzb> {
    }

    public interface ClientBuilder<C extends zzb, O> {
        C buildClient(Context context, O options);
    }
}
