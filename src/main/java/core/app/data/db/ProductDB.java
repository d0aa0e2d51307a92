/*
 * One stored product with its texts, flags, prices and offer dates. The price appears twice: as
 * the strings price, oldPrice and basePrice, and as priceAsDouble. Nothing here keeps these in
 * step, so code that writes one form must also write the other. All persisted values arrive
 * through the constructor.
 */
package core.app.data.db;

/**
 * A product the app keeps (reminders, migrated lists); daoSession is set when the DAO loads it.
 */
public class ProductDB {

    public Long id;
    public String productId;
    public String cmsInternalId;
    public String amount;
    public String basePrice;
    public String oldPrice;
    public String price;
    public Double priceAsDouble;
    public String description;
    public String title;
    public String productUrl;
    public String sectionHeaderTitle;
    public String productListTitle;
    /**
     * The flags are boxed Booleans, so each may be null as well as true or false. Unboxing one
     * without a check can throw.
     */
    public Boolean regionalAvailable;
    public Boolean showAnnotation;
    public Boolean hasVideo;
    public String videoUrl;
    /**
     * The Date fields are mutable objects, and the constructor stores the references it receives
     * without copying them.
     */
    public java.util.Date productListOfferDate;
    public java.util.Date productOfferDate;
    public DaoSession daoSession;

    /**
     * The parameters follow the column order. daoSession is not among them, so it stays null after
     * this constructor.
     */
    public ProductDB(Long id, String productId, String cmsInternalId, String amount, String basePrice, String oldPrice, String price, Double priceAsDouble, String description, String title, String productUrl, String sectionHeaderTitle, String productListTitle, Boolean regionalAvailable, Boolean showAnnotation, Boolean hasVideo, String videoUrl, java.util.Date productListOfferDate, java.util.Date productOfferDate) {
        this.id = id;
        this.productId = productId;
        this.cmsInternalId = cmsInternalId;
        this.amount = amount;
        this.basePrice = basePrice;
        this.oldPrice = oldPrice;
        this.price = price;
        this.priceAsDouble = priceAsDouble;
        this.description = description;
        this.title = title;
        this.productUrl = productUrl;
        this.sectionHeaderTitle = sectionHeaderTitle;
        this.productListTitle = productListTitle;
        this.regionalAvailable = regionalAvailable;
        this.showAnnotation = showAnnotation;
        this.hasVideo = hasVideo;
        this.videoUrl = videoUrl;
        this.productListOfferDate = productListOfferDate;
        this.productOfferDate = productOfferDate;
    }
}
