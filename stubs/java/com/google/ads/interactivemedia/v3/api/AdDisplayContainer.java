// Stand-in for the IMA SDK, old API (com.google.ads.interactivemedia.v3.api.AdDisplayContainer): where
// ads would be shown. No ad is served, so the player and the container are never used.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class AdDisplayContainer {
    AdDisplayContainer() {
    }

    public void setPlayer(VideoAdPlayer player) {
    }

    public void setAdContainer(ViewGroup container) {
    }
}
