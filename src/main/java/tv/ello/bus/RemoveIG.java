package tv.ello.bus;

/**
 * Posted when an artist has no Instagram feed to show.
 */
public class RemoveIG {
}
