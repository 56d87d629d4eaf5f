// Stand-in for Google Play services common (com.google.android.gms.common.api.PendingResult): a
// result that a call hands back.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
}
