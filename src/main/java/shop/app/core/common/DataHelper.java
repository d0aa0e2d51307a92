/*
 * Builds the text from the title, then the price on a new line, then the amount in brackets.
 */
package shop.app.core.common;

import android.text.TextUtils;

import shop.app.core.product.model.Product;

/** Text of a product for sharing: title, price and amount, one per line. */
public class DataHelper {

    public String describe(Product product) {
        // A null title leaves the text starting empty.
        StringBuilder text = new StringBuilder(product.title == null ? "" : product.title);
        if (!TextUtils.isEmpty(product.price)) {
            text.append('\n').append(product.price);
        }
        // The amount follows whatever came last, so without a price it lands on the title line,
        // e.g. Milk (1 l).
        if (!TextUtils.isEmpty(product.amount)) {
            text.append(" (").append(product.amount).append(')');
        }
        return text.toString();
    }
}
