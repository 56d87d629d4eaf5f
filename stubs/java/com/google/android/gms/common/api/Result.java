// Stand-in for Google Play services common (com.google.android.gms.common.api.Result): the outcome of
// a call, with its status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
