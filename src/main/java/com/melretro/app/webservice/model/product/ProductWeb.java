/*
 * Holds one product as parsed from JSON by Gson, where the keys "media", "prices" and "srcs" map
 * to differently named fields. Nested objects supply derived values: the title and asset
 * description come from the texts object, and the default image and video check come from the
 * media object. These helpers return null or false when that object is absent, so callers need no
 * null checks of their own. The list fields start as empty lists but can be replaced through
 * setters, including with null.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductWeb {

    private String id;
    private String validFrom;
    private String eCommerceLink;
    private String url;
    private String cmsInternalProductId;
    /**
     * Starts empty so callers can iterate without a null check, unless a setter later replaces it.
     */
    private List<ContainingList> containingLists = new ArrayList<>();
    private Market market;

    @SerializedName("media")
    private ProductMedia productMedia;

    @SerializedName("prices")
    private ProductPrices productPrices;

    @SerializedName("srcs")
    private ProductSrcs productSrcs;

    /**
     * The source of getTitle and getDescriptionWithAssets, so both return null while this is
     * unset.
     */
    private ProductDescription texts;

    /**
     * Holds further instances of this same type, so a product can nest others to any depth.
     */
    private List<ProductWeb> relatedProducts = new ArrayList<>();

    private List<String> regionalAvailability = new ArrayList<>();

    public String getCmsInternalProductId() {
        return cmsInternalProductId;
    }

    public List<ContainingList> getContainingLists() {
        return containingLists;
    }

    /**
     * Delegates to the media object, giving null rather than throwing when no media was set.
     */
    public String getDefaultImageUrl() {
        return productMedia == null ? null : productMedia.getDefaultImageUrl();
    }

    public String getDescriptionWithAssets() {
        return texts == null ? null : texts.getDescriptionWithAssets();
    }

    public String getECommerceLink() {
        return eCommerceLink;
    }

    public String getId() {
        return id;
    }

    public Market getMarket() {
        return market;
    }

    public ProductMedia getProductMedia() {
        return productMedia;
    }

    public ProductPrices getProductPrices() {
        return productPrices;
    }

    public ProductSrcs getProductSrcs() {
        return productSrcs;
    }

    public List<String> getRegionalAvailability() {
        return regionalAvailability;
    }

    public List<ProductWeb> getRelatedProducts() {
        return relatedProducts;
    }

    public ProductDescription getTexts() {
        return texts;
    }

    /**
     * The title is the description's default text, so it is null whenever texts is null.
     */
    public String getTitle() {
        return texts == null ? null : texts.getDefault();
    }

    public String getUrl() {
        return url;
    }

    public String getValidFrom() {
        return validFrom;
    }

    /**
     * Gives false when media is absent or its video list is null or empty, so a true result means
     * at least one entry exists.
     */
    public boolean hasVideo() {
        if (productMedia == null) {
            return false;
        }
        List<String> videos = productMedia.getVideos();
        return videos != null && !videos.isEmpty();
    }

    /**
     * Gives true only when the list is non-null and has at least one entry, since the setter may
     * store null.
     */
    public boolean isRegionalAvailable() {
        return regionalAvailability != null && regionalAvailability.size() > 0;
    }

    public void setCmsInternalProductId(String cmsInternalProductId) {
        this.cmsInternalProductId = cmsInternalProductId;
    }

    public void setContainingLists(List<ContainingList> containingLists) {
        this.containingLists = containingLists;
    }

    public void setECommerceLink(String eCommerceLink) {
        this.eCommerceLink = eCommerceLink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarket(Market market) {
        this.market = market;
    }

    public void setProductMedia(ProductMedia productMedia) {
        this.productMedia = productMedia;
    }

    public void setProductPrices(ProductPrices productPrices) {
        this.productPrices = productPrices;
    }

    public void setRegionalAvailability(List<String> regionalAvailability) {
        this.regionalAvailability = regionalAvailability;
    }

    public void setRelatedProducts(List<ProductWeb> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public void setTexts(ProductDescription texts) {
        this.texts = texts;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }
}
