/*
 * One availability text row for a product, linked by a primitive long productId that cannot be
 * null. id is a boxed Long and may be null.
 */
package core.app.data.db;

/**
 * A regional availability text of a stored product.
 */
public class RegionalAvailabilityDB {

    public Long id;
    public long productId;
    public String availability;

    public RegionalAvailabilityDB(Long id, long productId, String availability) {
        this.id = id;
        this.productId = productId;
        this.availability = availability;
    }
}
