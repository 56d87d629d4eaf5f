/*
 * Reads a loosely typed JSON flag into a Status. A JSON boolean is used as it is, a JSON number
 * counts as true only when its integer value is 1, and every other shape gives false.
 */
package tv.ello.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import tv.ello.GsonModels.Status;

public class StatusDeserializer implements JsonDeserializer<Status> {

    @Override
    public Status deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json.isJsonPrimitive()) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) json;
            if (jsonPrimitive.isBoolean()) {
                return new Status(jsonPrimitive.getAsBoolean());
            } else if (jsonPrimitive.isNumber()) {
                // Example: 1 gives true, while 0 or 2 give false.
                return new Status((jsonPrimitive.getAsInt() == 1));
            } else {
                // A string primitive is never parsed, so "true" or "1" written as text both give
                // false.
                return new Status(false);
            }
        } else if (json.isJsonNull()) {
            // This branch and the one below return the same result; JSON null, objects and arrays
            // all map to false.
            return new Status(false);
        } else {
            return new Status(false);
        }
    }
}
