package tv.ello.data;

/**
 * An entry of the playlist content screen's list, which nothing fills.
 */
public class PlayListEntity {
}
