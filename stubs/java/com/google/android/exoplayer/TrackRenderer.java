// Stand-in for ExoPlayer 1.x (com.google.android.exoplayer.TrackRenderer): the type of the renderers
// that ExoPlayer.prepare takes. The simulated player renders nothing, so it has no members.
package com.google.android.exoplayer;

public abstract class TrackRenderer {
}
