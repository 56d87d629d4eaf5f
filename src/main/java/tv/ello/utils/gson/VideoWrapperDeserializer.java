/*
 * Gson hook for a video slot in a concierge category response that may not hold an object.
 */
package tv.ello.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import tv.ello.GsonModels.PlaylistAdModel;
import tv.ello.GsonModels.browse.ConciergeCategoryResponse;

public class VideoWrapperDeserializer implements JsonDeserializer<ConciergeCategoryResponse.VideoWrapper> {

    @Override
    public ConciergeCategoryResponse.VideoWrapper deserialize(JsonElement json, Type typeOfT,
                                               JsonDeserializationContext context)
            throws JsonParseException {
        // Objects are delegated to the context as PlaylistAdModel and wrapped. Other elements give
        // a wrapper around null, which callers must treat as an empty slot.
        return json.isJsonObject() ? new ConciergeCategoryResponse.VideoWrapper(
                context.deserialize(json, PlaylistAdModel.class))
                : new ConciergeCategoryResponse.VideoWrapper(null);
    }
}
