/*
 * Mutable data holder shared by the mapper, the database store, the list screens and sharing. Its
 * lists start empty rather than null, so callers can add to them or iterate them right away.
 * Getters expose some fields under other names, such as the server id as code and the list title
 * as group name.
 */
package shop.app.core.product.model;

import com.melretro.app.data.model.Price;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A product as the Java app shows and stores it; id is the database row, productId the server's id. */
public class Product {
    public Long id;
    public String productId;
    public String cmsInternalId;
    public String title;
    public String amount;
    public String basePrice;
    public String oldPrice;
    public String price;
    public String priceText;
    public Double priceAsDouble;
    public boolean displayAsterisk;
    public String description;
    public String productUrl;
    public String sectionHeaderTitle;
    public String listId;
    public String listTitle;
    public boolean regionalAvailable;
    public boolean showAnnotation;
    public boolean hasVideo;
    public String videoUrl;
    public Date productListOfferDate;
    public Date productOfferDate;
    public String trackingLabel;
    public List<String> imageUrls = new ArrayList<>();
    public List<String> regionalAvailability = new ArrayList<>();
    public List<Product> relatedProducts = new ArrayList<>();

    public String getCode() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Returns null only when both the price and the old price are missing; otherwise all price
     * texts go into one Price, some of them possibly null.
     */
    public Price getPrice() {
        if (price == null && oldPrice == null) {
            return null;
        }
        return new Price(price, oldPrice, priceText, basePrice, amount);
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    /** Limited products: the asterisk (any limit) or, with the annotation flag, the sticker. */
    public boolean isLimited(boolean annotation) {
        // With annotation true the answer is showAnnotation, otherwise displayAsterisk; the two
        // flags are set independently.
        return annotation ? showAnnotation : displayAsterisk;
    }

    // read by the shopping list

    public String getSectionTitle() {
        return sectionHeaderTitle;
    }

    public String getGroupName() {
        return listTitle;
    }

    public Date getGroupDate() {
        return productListOfferDate;
    }

    public String getImageUrl() {
        // The first url is the main image; an empty list gives null.
        return imageUrls.isEmpty() ? null : imageUrls.get(0);
    }
}
