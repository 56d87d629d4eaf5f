package tv.ello.GsonModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatFriendsGSON {

    @Expose
    @SerializedName("user_id")
    private Integer id;

    /**
     * JSON keys use hyphens, hence the explicit names.
     */
    @Expose
    @SerializedName("first-name")
    private String firstName;

    @Expose
    @SerializedName("last-name")
    private String lastName;

    /**
     * Filled from the "avatar300x300" key, whatever the field name suggests.
     */
    @Expose
    @SerializedName("avatar300x300")
    private String avatar50x50;

    @Expose
    private ChatEndMessage messages;
    @Expose
    private String nickname;

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The user_id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The first and last name joined by a space
     */
    public String getNickname() {
        // A missing name prints as "null", e.g. first "Ann" with no last name gives "Ann null".
        return firstName + " " + lastName;
    }

    /**
     * @param nickname The nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * @return The avatar50x50
     */
    public String getAvatar50x50() {
        return avatar50x50;
    }

    /**
     * @param avatar50x50 The avatar50x50
     */
    public void setAvatar50x50(String avatar50x50) {
        this.avatar50x50 = avatar50x50;
    }

    /**
     * @return The messages
     */
    public ChatEndMessage getMessages() {
        return messages;
    }

    /**
     * @param messages The messages
     */
    public void setMessages(ChatEndMessage messages) {
        this.messages = messages;
    }

}
