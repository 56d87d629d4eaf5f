package tv.ello.GsonModels;

/**
 * The message part of a chat event. No field of it is read yet.
 */
public class ChatMessageGSON {
}
