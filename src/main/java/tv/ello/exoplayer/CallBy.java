package tv.ello.exoplayer;

/**
 * Who asked the player service for an action: the user, or the system (audio focus, the service
 * itself). ExoVideo parcels the ordinal, so the order of the constants is part of the saved state.
 */
public enum CallBy {
    SYSTEM, USER
}
