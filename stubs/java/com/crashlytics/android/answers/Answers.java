// Stand-in for Crashlytics Answers (com.crashlytics.android.answers.Answers): analytics that only log
// each event (android.util.Log, tag "Answers").
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers sInstance = new Answers();

    public static Answers getInstance() {
        return sInstance;
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logLogin(LoginEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logSignUp(SignUpEvent event) {
        Log.i(TAG, event.toString());
    }
}
