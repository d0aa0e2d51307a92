/*
 * Turns a server product, and optionally the list it came in, into a Product. Missing nested
 * objects leave the matching fields unset, and dates are parsed as yyyy-MM-dd with failures giving
 * null. Related products are mapped recursively without a list. A given list supplies the list id,
 * title and offer date; otherwise the first containing list supplies only the id.
 */
package shop.app.core.product.model;

import com.melretro.app.webservice.model.product.ContainingList;
import com.melretro.app.webservice.model.product.ProductListWeb;
import com.melretro.app.webservice.model.product.ProductPrice;
import com.melretro.app.webservice.model.product.ProductWeb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Maps the server's product JSON to the app's product. */
public class ProductMapper {

    public Product map(ProductWebInput input) {
        ProductWeb web = input.productWeb;
        Product product = new Product();
        product.productId = web.getId();
        product.cmsInternalId = web.getCmsInternalProductId();
        product.title = web.getTitle();
        product.trackingLabel = web.getTitle();
        product.productUrl = web.getUrl();
        product.productOfferDate = parseDate(web.getValidFrom());
        if (web.getTexts() != null) {
            product.description = web.getTexts().getDescriptionHtml();
        }
        // Only the default price is read; without it all price fields stay null and
        // displayAsterisk stays false.
        ProductPrice price = web.getProductPrices() == null ? null : web.getProductPrices().getDefaultPrice();
        if (price != null) {
            product.amount = price.getAmount();
            product.basePrice = price.getBasePrice();
            product.price = price.getFormattedPrice();
            product.priceAsDouble = price.getPrice();
            product.oldPrice = price.getFormattedFormerPrice();
            product.priceText = price.getPriceText();
            product.displayAsterisk = Boolean.TRUE.equals(price.getDisplayAsterisk());
        }
        if (web.getProductMedia() != null) {
            List<String> images = web.getProductMedia().getImageUrls();
            if (images != null) {
                product.imageUrls.addAll(images);
            }
            // The default image is a fallback used only when media exists but lists no images,
            // e.g. a null or empty image list.
            if (product.imageUrls.isEmpty() && web.getDefaultImageUrl() != null) {
                product.imageUrls.add(web.getDefaultImageUrl());
            }
        }
        product.hasVideo = web.hasVideo();
        if (product.hasVideo) {
            // Only the first video's url is kept.
            product.videoUrl = web.getProductMedia().getVideos().get(0);
        }
        product.regionalAvailable = web.isRegionalAvailable();
        if (web.getRegionalAvailability() != null) {
            product.regionalAvailability.addAll(web.getRegionalAvailability());
        }
        ProductListWeb list = input.list;
        if (list != null) {
            product.listId = list.getId();
            product.listTitle = list.getTextsWeb() == null ? null : list.getTextsWeb().getMain();
            product.productListOfferDate = parseDate(list.getValidFrom());
        } else if (web.getContainingLists() != null && !web.getContainingLists().isEmpty()) {
            ContainingList containing = web.getContainingLists().get(0);
            product.listId = containing.getId();
        }
        if (web.getRelatedProducts() != null) {
            for (ProductWeb related : web.getRelatedProducts()) {
                // Related products get no list input, so they carry at most a containing list's
                // id; their own related products are mapped as well.
                product.relatedProducts.add(map(new ProductWebInput(related, null)));
            }
        }
        return product;
    }

    private static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
            // thread-safe; a value in year-month-day form gives midnight of that day in the
            // device's time zone, and other forms give null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
