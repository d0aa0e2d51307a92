/*
 * Builds URLs by joining a path onto a page or base URL.
 */
package app.shared.core.web;

import android.net.Uri;
import android.text.TextUtils;

/** Joins page URLs and paths. */
public class UrlHelper {

    /** The URL with the path appended, or the path resolved on the server when there is no URL. */
    public String join(String baseUrl, String url, String path) {
        String result = TextUtils.isEmpty(url) ? baseUrl : url;
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        // A path with a scheme replaces the URL entirely.
        if (Uri.parse(path).isAbsolute()) {
            return path;
        }
        // One slash is inserted only when neither side has one: .../shop and offers give
        // .../shop/offers.
        return result.endsWith("/") || path.startsWith("/") ? result + path : result + "/" + path;
    }
}
