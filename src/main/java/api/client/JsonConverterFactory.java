/*
 * Wraps Gson's Retrofit converter factory. Request bodies and most response types go straight to
 * it, while a response type of exactly String is routed to GsonResponseConverter, which is built
 * on the same Gson.
 */
package api.client;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JsonConverterFactory extends Converter.Factory {

    public final GsonConverterFactory converter;

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        // Throws at construction, so a missing Gson surfaces here and not later during a call.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
        converter = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return converter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Exact Class match. For a String response, the converter returns the body text whenever
        // Gson cannot parse it, instead of failing the call.
        if (type.equals(String.class)) {
            return new GsonResponseConverter<>(gson, type);
        } else {
            return converter.responseBodyConverter(type, annotations, retrofit);
        }
    }
}
