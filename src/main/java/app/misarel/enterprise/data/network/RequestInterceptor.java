package app.misarel.enterprise.data.network;

import android.os.Build;

import app.api.v2.ApiClient;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers that name the app to every request, the same ones the legacy client sends:
 * platform, bundle id, app version and language (en_US is sent as en-US).
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("User-Agent", "Android " + Build.VERSION.RELEASE)
                .header("app-bundle-identifier", String.valueOf(ApiClient.appBundleId))
                .header("app-version", String.valueOf(ApiClient.appVersion))
                .header("Accept-Language", Locale.getDefault().toString().replace('_', '-'))
                .build();
        return chain.proceed(request);
    }
}
