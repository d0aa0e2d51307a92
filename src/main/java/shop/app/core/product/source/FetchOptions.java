/*
 * Both versions default to 1; the product fetch sends detailVersion.
 */
package shop.app.core.product.source;

/** Which versions of the product and list endpoints to ask for. */
public class FetchOptions {
    public int version = 1;
    public int detailVersion = 1;
}
