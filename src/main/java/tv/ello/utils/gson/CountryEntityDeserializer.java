/*
 * Gson hook for country entries that may arrive either as an object or as some other JSON shape.
 */
package tv.ello.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import tv.ello.GsonModels.ArtistsListGSON;

public class CountryEntityDeserializer implements JsonDeserializer<ArtistsListGSON.CountryEntityWrapper> {

    @Override
    public ArtistsListGSON.CountryEntityWrapper deserialize(JsonElement json, Type typeOfT,
                                            JsonDeserializationContext context)
            throws JsonParseException {
        // A JSON object is handed back to Gson as a CountryEntity. Any other element, such as an
        // array or primitive, yields a wrapper holding null instead of being parsed as an entity.
        return json.isJsonObject() ? new ArtistsListGSON.CountryEntityWrapper(
                context.deserialize(json, ArtistsListGSON.CountryEntity.class))
                : new ArtistsListGSON.CountryEntityWrapper(null);
    }
}
