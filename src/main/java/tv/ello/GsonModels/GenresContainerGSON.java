/*
 * Wraps a genres response as a Boolean status plus a GenresDataGSON payload; it is Serializable,
 * so the payload must be serializable too. Both fields stay null until set or deserialized.
 */
package tv.ello.GsonModels;

import java.io.Serializable;

public class GenresContainerGSON implements Serializable {
    private Boolean status;
    private GenresDataGSON data;

    /**
     * @return Status requests
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public GenresDataGSON getData() {
        return data;
    }

    public void setData(GenresDataGSON data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Builds its text from the payload's own toString, so the genre items appear in the
        // output.
        return "GenresContainerGSON{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
