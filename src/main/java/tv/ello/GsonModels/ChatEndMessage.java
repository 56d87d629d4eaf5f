package tv.ello.GsonModels;

/**
 * The last message of a chat. No field of it is read yet.
 */
public class ChatEndMessage {
}
