// Stand-in for Twitter Kit core (com.twitter.sdk.android.core.identity.TwitterLoginButton): only the
// class itself is used (as a lock), so it has no members.
package com.twitter.sdk.android.core.identity;

public class TwitterLoginButton {
}
