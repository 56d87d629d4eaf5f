package tv.ello.GsonModels;

/**
 * Answer to a chat image upload. No field of it is read yet.
 */
public class UploadImageGSON {
}
