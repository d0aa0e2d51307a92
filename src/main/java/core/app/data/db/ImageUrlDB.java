/*
 * One image URL row tied to a product by productId, a primitive long that can never be null.
 */
package core.app.data.db;

/**
 * An image URL of a stored product.
 */
public class ImageUrlDB {

    public Long id;
    public long productId;
    public String url;

    public ImageUrlDB(Long id, long productId, String url) {
        this.id = id;
        this.productId = productId;
        this.url = url;
    }
}
