// Stand-in for Crashlytics Answers (com.crashlytics.android.answers.ContentViewEvent): a content view.
package com.crashlytics.android.answers;

public class ContentViewEvent {
    private String mContentType;
    private String mContentId;

    public ContentViewEvent putContentType(String contentType) {
        mContentType = contentType;
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        mContentId = contentId;
        return this;
    }

    @Override
    public String toString() {
        return "contentView{contentType=" + mContentType + ", contentId=" + mContentId + "}";
    }
}
