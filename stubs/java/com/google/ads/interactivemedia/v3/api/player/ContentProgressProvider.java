// Stand-in for the IMA SDK, old API
// (com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider): the progress of the content.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
