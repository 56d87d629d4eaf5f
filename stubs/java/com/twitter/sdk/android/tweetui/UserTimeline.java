// Stand-in for Twitter Kit tweet UI (com.twitter.sdk.android.tweetui.UserTimeline): the tweets of a
// screen name, loaded over HTTP from the API server (GET {base}twitter/statuses). The base URL is
// the app's setting: the default SharedPreferences key "api_url", else http://localhost:8080/.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

public class UserTimeline implements Timeline<Tweet> {
    private static final String DEFAULT_API_URL = "http://localhost:8080/";

    private final String mScreenName;
    private final Boolean mIncludeReplies;
    private final Boolean mIncludeRetweets;

    UserTimeline(String screenName, Boolean includeReplies, Boolean includeRetweets) {
        mScreenName = screenName;
        mIncludeReplies = includeReplies;
        mIncludeRetweets = includeRetweets;
    }

    @Override
    public void next(final Context context, final Callback<List<Tweet>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Tweet> tweets;
                try {
                    tweets = load(context);
                } catch (IOException e) {
                    callback.failure(new TwitterException("Cannot load the tweets of " + mScreenName, e));
                    return;
                }
                callback.success(new Result<>(tweets));
            }
        }).start();
    }

    private List<Tweet> load(Context context) throws IOException {
        String base = PreferenceManager.getDefaultSharedPreferences(context).getString("api_url", DEFAULT_API_URL);
        StringBuilder url = new StringBuilder(base);
        if (!base.endsWith("/")) {
            url.append('/');
        }
        url.append("twitter/statuses?screen_name=").append(URLEncoder.encode(mScreenName, "UTF-8"));
        if (mIncludeReplies != null) {
            url.append("&exclude_replies=").append(!mIncludeReplies);
        }
        if (mIncludeRetweets != null) {
            url.append("&include_rts=").append(mIncludeRetweets);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                Tweet[] tweets = new Gson().fromJson(reader, Tweet[].class);
                return tweets != null ? Arrays.asList(tweets) : Arrays.<Tweet>asList();
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {
        private String mScreenName;
        private Boolean mIncludeReplies;
        private Boolean mIncludeRetweets;

        public Builder() {
        }

        public Builder screenName(String screenName) {
            mScreenName = screenName;
            return this;
        }

        public Builder includeReplies(Boolean includeReplies) {
            mIncludeReplies = includeReplies;
            return this;
        }

        public Builder includeRetweets(Boolean includeRetweets) {
            mIncludeRetweets = includeRetweets;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(mScreenName, mIncludeReplies, mIncludeRetweets);
        }
    }
}
