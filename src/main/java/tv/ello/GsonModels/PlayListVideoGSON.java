package tv.ello.GsonModels;

import java.io.Serializable;

/**
 * One video of a playlist; only their number is read yet. Serializable, as PlayListGSON is.
 */
public class PlayListVideoGSON implements Serializable {
}
