/*
 * Builds the backend paths for product, list and reminder calls. Product and list reads go through
 * WebService on the calling thread, and every failure becomes a ProductFetchException carrying the
 * status code or 0. Reminder calls are OkHttp requests against WebService urls, wrapped in a
 * Single that runs the request only when subscribed and parses the JSON body into a
 * ReminderResult.
 */
package shop.app.core.network;

import com.melretro.app.webservice.WebService;
import com.melretro.app.webservice.model.product.ProductListWeb;
import com.melretro.app.webservice.model.product.ProductWeb;
import com.melretro.app.webservice.model.reminder.ReminderResult;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shop.app.core.network.error.ProductFetchException;

/** The product calls of the Java app's backend. */
public class ProductApiProvider {
    private final WebService webService;
    private final Gson gson;
    private final OkHttpClient client = new OkHttpClient();

    public ProductApiProvider(WebService webService, Gson gson) {
        this.webService = webService;
        this.gson = gson;
    }

    /** The product by id, fetched on the calling thread. */
    public ProductWeb getProduct(String productId, int version) throws ProductFetchException {
        return fetch("legacy/products/" + productId + "?version=" + version, ProductWeb.class);
    }

    /**
     * Without expand the path has no query; e.g. key "abc" with expand 2 gives
     * "legacy/product-lists/abc?expand=2".
     */
    public ProductListWeb getProductList(String key, Integer expand) throws ProductFetchException {
        return fetch("legacy/product-lists/" + key + (expand == null ? "" : "?expand=" + expand), ProductListWeb.class);
    }

    /** Deletes the product's reminder on the server. */
    public Single<ReminderResult> deleteReminder(String productId) {
        return send(new Request.Builder().url(webService.url("legacy/reminders/" + productId)).delete().build());
    }

    /** Stops the reminder e-mails to the address on the server. */
    public Single<ReminderResult> unsubscribe(String email) {
        // The address goes through addQueryParameter, so it is percent-encoded in the url.
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(webService.url("legacy/reminders/unsubscribe")).newBuilder()
                .addQueryParameter("email", email).build();
        // An empty body is sent because OkHttp requires a body for POST.
        return send(new Request.Builder().url(url).post(okhttp3.RequestBody.create(new byte[0])).build());
    }

    private Single<ReminderResult> send(Request request) {
        return Single.fromCallable(() -> {
            // try-with-resources closes the response, and with it the body, on both the success
            // path and the thrown path.
            try (Response response = client.newCall(request).execute()) {
                // Non-2xx statuses and missing bodies fail the Single with the status code, e.g. a
                // 404 answer becomes code 404.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new ProductFetchException(response.code(), "HTTP " + response.code());
                }
                return gson.fromJson(response.body().charStream(), ReminderResult.class);
            }
        });
    }

    private <T> T fetch(String path, Class<T> type) throws ProductFetchException {
        try {
            return webService.fetch(path, type);
        } catch (WebService.WebServiceException e) {
            throw new ProductFetchException(e.code, e.getMessage());
        } catch (IOException e) {
            // An I/O failure has no HTTP status, so code 0 marks it; String.valueOf turns a null
            // message into the text "null".
            throw new ProductFetchException(0, String.valueOf(e.getMessage()));
        }
    }
}
