// Stand-in for Google Play services common (com.google.android.gms.common.api.Status): a status code.
package com.google.android.gms.common.api;

/**
 * Unlike the library's Status, this one holds only a code, with no message and no resolution.
 */
public final class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Status RESULT_CANCELED = new Status(16);

    private final int mStatusCode;

    public Status(int statusCode) {
        mStatusCode = statusCode;
    }

    public boolean isSuccess() {
        return mStatusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + mStatusCode + "}";
    }
}
