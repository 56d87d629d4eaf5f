// Stand-in for Twitter Kit core (com.twitter.sdk.android.core.SessionManager): the sessions of
// signed-in users.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    /** The sign-in stand-in keeps no session between sign-ins, so there is none to clear. */
    public void clearActiveSession() {
    }
}
