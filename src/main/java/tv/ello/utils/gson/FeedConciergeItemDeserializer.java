/*
 * Gson hook for a feed concierge item whose JSON value is not always an object.
 */
package tv.ello.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import tv.ello.GsonModels.FeedConciergeItemGSON;
import tv.ello.GsonModels.FeedDataJSON;

public class FeedConciergeItemDeserializer implements JsonDeserializer<FeedDataJSON.FeedConciergeItemWrapper> {

    @Override
    public FeedDataJSON.FeedConciergeItemWrapper deserialize(JsonElement json, Type typeOfT,
                                              JsonDeserializationContext context)
            throws JsonParseException {
        // Only a JSON object is parsed, by delegating to the context as FeedConciergeItemGSON. Any
        // other element gives a wrapper around null, so callers must check the wrapped value
        // before using it.
        return json.isJsonObject() ? new FeedDataJSON.FeedConciergeItemWrapper(
                context.deserialize(json, FeedConciergeItemGSON.class))
                : new FeedDataJSON.FeedConciergeItemWrapper(null);
    }
}
