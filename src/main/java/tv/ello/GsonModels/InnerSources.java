package tv.ello.GsonModels;

import java.io.Serializable;

/**
 * One playable source of a video; only their number is read yet. Serializable, as VideoDataGSON
 * is.
 */
public class InnerSources implements Serializable {
}
