// Stand-in for Crashlytics Answers (com.crashlytics.android.answers.LoginEvent): a sign-in attempt.
package com.crashlytics.android.answers;

public class LoginEvent {
    private String mMethod;
    private boolean mSuccess;

    public LoginEvent putMethod(String method) {
        mMethod = method;
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        mSuccess = success;
        return this;
    }

    @Override
    public String toString() {
        return "login{method=" + mMethod + ", success=" + mSuccess + "}";
    }
}
