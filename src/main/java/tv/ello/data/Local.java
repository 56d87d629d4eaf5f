package tv.ello.data;

/**
 * Language chosen in the settings.
 */
public enum Local {
    INSTANCE;

    public String lang;
}
