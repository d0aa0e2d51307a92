/*
 * OkHttp interceptor that copies each request with two headers and forwards the copy down the
 * chain.
 */
package app.shared.core.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the app's headers to every request of the Java app's HTTP clients. */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any value already set under the same name; the language tag is read per
        // request, so a locale change applies at once and US English gives en-US.
        Request request = chain.request().newBuilder()
                .header("User-Agent", "ShopApp-Android")
                .header("Accept-Language", java.util.Locale.getDefault().toLanguageTag())
                .build();
        return chain.proceed(request);
    }
}
