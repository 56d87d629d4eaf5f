package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat event: its type, general flag, message and user_id.
 */
public class ChatMessageBodyGSON {

    @Expose
    private String type;
    /**
     * An absent "general" key reads as false.
     */
    @Expose
    private boolean general;
    /**
     * Nested object under "message"; null when absent.
     */
    @Expose
    private ChatMessageGSON message;

    /**
     * Boxed, so an absent "user_id" stays null rather than 0; unboxing it then throws.
     */
    @Expose
    @SerializedName("user_id")
    private Integer userId;

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @return The general
     */
    public boolean isGeneral() {
        return general;
    }

    /**
     * @param general The general
     */
    public void setGeneral(boolean general) {
        this.general = general;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The message
     */
    public ChatMessageGSON getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(ChatMessageGSON message) {
        this.message = message;
    }

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
