/*
 * Builds a plain-text ACTION_SEND intent with the product title as subject and a share text as
 * body. The text is the described product plus its web url on a new line when one exists. It is
 * built once per product id and then read from the cache. Every built intent is also stored on the
 * given ResultHolder as the last one.
 */
package shop.app.core.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import shop.app.core.cache.CacheClient;
import shop.app.core.common.DataHelper;
import shop.app.core.common.snackbar.ResultHolder;
import shop.app.core.product.model.Product;
import shop.app.core.ui.NavigationHelper;

/** The share text of a product: its description line and web page. */
public class ProductShareContent {
    public final Context context;
    public final Product product;
    public final String trackingCategory;
    private final CacheClient cache;
    private final NavigationHelper navigation;
    private final DataHelper data;
    private final ResultHolder result;

    public ProductShareContent(Context context, CacheClient cache, NavigationHelper navigation, Product product,
                               DataHelper data, ResultHolder result, String trackingCategory) {
        this.context = context;
        this.cache = cache;
        this.navigation = navigation;
        this.product = product;
        this.data = data;
        this.result = result;
        this.trackingCategory = trackingCategory;
    }

    public Intent buildIntent() {
        String text = cache.get(product.productId);
        // A cached text is reused as it is, so later changes to the product or its url do not show
        // until that cache entry changes.
        if (text == null) {
            text = data.describe(product);
            String url = navigation.productUrl(product);
            if (!TextUtils.isEmpty(url)) {
                text += "\n" + url;
            }
            cache.put(product.productId, text);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, product.title).putExtra(Intent.EXTRA_TEXT, text);
        result.lastIntent = send;
        return send;
    }
}
