package tv.ello.GsonModels;

public class ChatTypeGSCON {

    /**
     * These must equal the JSON "type" strings exactly, including the hyphens in "new-message" and
     * "end-chat".
     */
    public static final String MULTIONLINE = "multionline";
    public static final String ONLINE = "online";
    public static final String NEW_MESSAGE = "new-message";
    public static final String MESSAGE = "message";
    /**
     * The constant name differs from its value "end-chat".
     */
    public static final String NEW_END_CHAT = "end-chat";
    public static final String OFFLINE = "offline";


    /**
     * type : "multionline" or "online" or "new-message" or "message" or "end-chat" or "offline"
     */

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
