/*
 * A plain holder for one sync key's status: whether it is loading, empty, in error with an
 * optional message, or not connected. Every flag is false and the message null until set.
 */
package tv.ello.bases;

/**
 * The five status flags of one sync key, as SyncStatus stores them in "sync_preference".
 */
public class SyncStatusObject
{

    /**
     * Identifies which sync key these flags belong to.
     */
    private String key;
    private boolean loading;
    private boolean empty;
    private boolean error;
    /**
     * Set independently of error, so it keeps its value when error is set back to false.
     */
    private String errorMessage;
    /**
     * Tracked separately from error, so both can be true at once.
     */
    private boolean notConnected;

    public void setKey(String key)
    {
        this.key = key;
    }

    public boolean isLoading()
    {
        return loading;
    }

    public void setLoading(boolean loading)
    {
        this.loading = loading;
    }

    public boolean isEmpty()
    {
        return empty;
    }

    public void setEmpty(boolean empty)
    {
        this.empty = empty;
    }

    public boolean isError()
    {
        return error;
    }

    public void setError(boolean error)
    {
        this.error = error;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public boolean isNotConnected()
    {
        return notConnected;
    }

    public void setNotConnected(boolean notConnected)
    {
        this.notConnected = notConnected;
    }
}
