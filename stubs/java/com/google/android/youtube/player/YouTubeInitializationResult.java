// Stand-in for the YouTube Android Player API (com.google.android.youtube.player): why a player could
// not be made. The stand-in's initialization always succeeds, so there is no reason to name.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
