/*
 * One price row for a product in one region, matched by the String productId and regionIdentifier.
 * Only price is a primitive double, so it always has a value; formerPrice and displayAsterisk are
 * boxed and may be null. The amount, base price and text fields are kept as strings next to the
 * numeric values, and nothing here keeps the two forms in step.
 */
package core.app.data.db;

/**
 * A regional price of a product.
 */
public class PriceDB {

    public Long id;
    public String productId;
    public String regionIdentifier;
    public String amount;
    public String priceText;
    public String basePrice;
    public double price;
    public String formattedPrice;
    public Double formerPrice;
    public String formattedFormerPrice;
    public Boolean displayAsterisk;

    public PriceDB(Long id, String productId, String regionIdentifier, String amount, String priceText, String basePrice, double price, String formattedPrice, Double formerPrice, String formattedFormerPrice, Boolean displayAsterisk) {
        this.id = id;
        this.productId = productId;
        this.regionIdentifier = regionIdentifier;
        this.amount = amount;
        this.priceText = priceText;
        this.basePrice = basePrice;
        this.price = price;
        this.formattedPrice = formattedPrice;
        this.formerPrice = formerPrice;
        this.formattedFormerPrice = formattedFormerPrice;
        this.displayAsterisk = displayAsterisk;
    }
}
