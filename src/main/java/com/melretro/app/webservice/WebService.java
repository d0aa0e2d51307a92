package com.melretro.app.webservice;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;

import app.shared.core.network.interceptor.RequestInterceptor;
import de.lorbevik.business.android.aldi_us.R;
import io.reactivex.rxjava3.core.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The Java app's web service: GETs the server's Gson payloads below the configured base URL. */
public class WebService {

    private final OkHttpClient client;
    private final Gson gson;
    private final String baseUrl;

    public WebService(Context context, Gson gson) {
        this.gson = gson;
        this.baseUrl = context.getString(R.string.api_base_url);
        this.client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build();
    }

    /** The absolute URL of a path on the server. */
    public String url(String path) {
        return baseUrl + path;
    }

    public <T> Single<T> get(String path, Class<T> type) {
        return Single.fromCallable(() -> fetch(path, type));
    }

    public <T> T fetch(String path, Class<T> type) throws IOException {
        Request request = new Request.Builder().url(url(path)).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new WebServiceException(response.code(), path);
            }
            T result = gson.fromJson(body.charStream(), type);
            if (result == null) {
                throw new WebServiceException(response.code(), path);
            }
            return result;
        }
    }

    /** An answer other than a successful payload. */
    public static class WebServiceException extends IOException {

        public final int code;

        public WebServiceException(int code, String path) {
            super("HTTP " + code + " for " + path);
            this.code = code;
        }
    }
}
