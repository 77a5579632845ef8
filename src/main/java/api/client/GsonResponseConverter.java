package api.client;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * The result is either the parsed value or the body text, so callers must be ready for both.
 */
public class GsonResponseConverter<T> implements Converter<ResponseBody, Object> {
    public final Gson gson;
    public final Type type;


    public GsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }


    // Parses the body as JSON of the target type; falls back to the raw text if that fails.
    @Override
    public Object convert(ResponseBody value) throws IOException {
        // The body can be read only once, so the text is kept for the fallback.
        String responseString = value.string();
        try {
            Object answer = gson.fromJson(responseString, type);
            return answer;
        } catch (JsonParseException se) {
            return responseString;
        }
    }
}
