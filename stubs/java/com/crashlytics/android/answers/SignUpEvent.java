// Stand-in for Crashlytics Answers (com.crashlytics.android.answers.SignUpEvent): a sign-up attempt.
package com.crashlytics.android.answers;

public class SignUpEvent {
    private String mMethod;
    private boolean mSuccess;

    public SignUpEvent putMethod(String method) {
        mMethod = method;
        return this;
    }

    public SignUpEvent putSuccess(boolean success) {
        mSuccess = success;
        return this;
    }

    @Override
    public String toString() {
        return "signUp{method=" + mMethod + ", success=" + mSuccess + "}";
    }
}
