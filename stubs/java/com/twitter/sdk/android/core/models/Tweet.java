// Stand-in for Twitter Kit core (com.twitter.sdk.android.core.models.Tweet): one tweet, as the
// statuses call returns it.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("id")
    public long id;

    @SerializedName("text")
    public String text;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("user")
    public User user;
}
