/*
 * Builds Retrofit service proxies that share one Gson instance and one OkHttp builder. Converters
 * are tried first for scalar types, then by the JSON factory, and createService turns the
 * builder's current state into a client.
 */
package api.client;

import io.swagger.client.JSON;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {


    public JSON json;

    public OkHttpClient.Builder okHttpBuilder;

    public Retrofit.Builder retrofitBuilder;

    public ApiClient() {
        new LinkedHashMap<>();

        json = new JSON();

        okHttpBuilder = new OkHttpClient.Builder();

        this.retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://public-api.beta.vendor.example/")
                .addConverterFactory(ScalarsConverterFactory.create());

        // Retrofit asks converter factories in the order they were added, so this factory only
        // sees types the scalars converter declines.
        this.retrofitBuilder.addConverterFactory(new JsonConverterFactory(json.gson));
    }

    public <S> S createService(Class<S> serviceClass) {
        // A new OkHttpClient is built on every call, so changes to okHttpBuilder affect only
        // services created afterwards.
        retrofitBuilder.client(okHttpBuilder.build());
        return retrofitBuilder.build().create(serviceClass);
    }

}
