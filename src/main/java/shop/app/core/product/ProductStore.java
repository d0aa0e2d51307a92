/*
 * Maps products to and from three tables: product rows, and image url and regional availability
 * rows keyed by the product row id. Saving writes the product row and then replaces its child rows
 * in one transaction. Reading rebuilds the product with its image urls and regions, and deleting
 * removes child rows before the product row. The row id links the tables, so it is written back
 * onto the product as soon as the row is saved.
 */
package shop.app.core.product;

import com.melretro.app.persistence.ImageUrlDBDao;
import com.melretro.app.persistence.ProductDBDao;
import com.melretro.app.persistence.RegionalAvailabilityDBDao;

import java.util.List;

import core.app.data.db.DaoSession;
import core.app.data.db.ImageUrlDB;
import core.app.data.db.ProductDB;
import core.app.data.db.RegionalAvailabilityDB;
import shop.app.core.product.model.Product;

/** The products kept in the database (PRODUCT_DB with its image urls and regional availability). */
public class ProductStore {
    private final DaoSession session;

    public ProductStore(DaoSession session) {
        this.session = session;
    }

    public Product findByProductId(String productId) {
        // limit(1) lets unique() return at most one row even if several rows share the server id.
        ProductDB row = session.getProductDBDao().queryBuilder()
                .where(ProductDBDao.Properties.ProductId.eq(productId)).limit(1).unique();
        return row == null ? null : toProduct(row);
    }

    /** Inserts the product, or updates the row of its id, with its image urls and regions. */
    public void save(Product p) {
        session.runInTx(() -> {
            ProductDB row = new ProductDB(p.id, p.productId, p.cmsInternalId, p.amount, p.basePrice, p.oldPrice, p.price,
                    p.priceAsDouble, p.description, p.title, p.productUrl, p.sectionHeaderTitle, p.listTitle,
                    p.regionalAvailable, p.showAnnotation, p.hasVideo, p.videoUrl, p.productListOfferDate, p.productOfferDate);
            // insertOrReplace returns the row id, which is set on the product before the child
            // rows are written so they point to this row; a null id inserts a new row.
            p.id = session.getProductDBDao().insertOrReplace(row);
            // Old image urls are deleted first, so a save replaces the list instead of adding to
            // it.
            session.getImageUrlDBDao().queryBuilder().where(ImageUrlDBDao.Properties.ProductId.eq(p.id))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            // Urls are inserted in list order with a null id, so the database assigns each one.
            for (String url : p.imageUrls) {
                session.getImageUrlDBDao().insert(new ImageUrlDB(null, p.id, url));
            }
            // Regions are replaced the same way; both loops need non-null lists, which Product
            // initializes as empty lists.
            session.getRegionalAvailabilityDBDao().queryBuilder()
                    .where(RegionalAvailabilityDBDao.Properties.ProductId.eq(p.id))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            for (String region : p.regionalAvailability) {
                session.getRegionalAvailabilityDBDao().insert(new RegionalAvailabilityDB(null, p.id, region));
            }
        });
    }

    /** Deletes the product's rows. */
    public void deleteByProductId(String productId) {
        // An unknown product id leaves all tables untouched.
        Product product = findByProductId(productId);
        if (product != null) {
            session.getImageUrlDBDao().queryBuilder().where(ImageUrlDBDao.Properties.ProductId.eq(product.id))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            session.getRegionalAvailabilityDBDao().queryBuilder()
                    .where(RegionalAvailabilityDBDao.Properties.ProductId.eq(product.id))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            // The product row goes last, after the rows that reference its id.
            session.getProductDBDao().deleteByKey(product.id);
        }
    }

    private Product toProduct(ProductDB row) {
        Product p = new Product();
        p.id = row.id;
        p.productId = row.productId;
        p.cmsInternalId = row.cmsInternalId;
        p.amount = row.amount;
        p.basePrice = row.basePrice;
        p.oldPrice = row.oldPrice;
        p.price = row.price;
        p.priceAsDouble = row.priceAsDouble;
        p.description = row.description;
        p.title = row.title;
        // The tracking label is not stored, so it is restored from the title, as the mapper also
        // does.
        p.trackingLabel = row.title;
        p.productUrl = row.productUrl;
        p.sectionHeaderTitle = row.sectionHeaderTitle;
        p.listTitle = row.productListTitle;
        // Null database flags read as false.
        p.regionalAvailable = Boolean.TRUE.equals(row.regionalAvailable);
        p.showAnnotation = Boolean.TRUE.equals(row.showAnnotation);
        p.hasVideo = Boolean.TRUE.equals(row.hasVideo);
        p.videoUrl = row.videoUrl;
        p.productListOfferDate = row.productListOfferDate;
        p.productOfferDate = row.productOfferDate;
        // Child rows are read with one query per table for this row id.
        List<ImageUrlDB> images = session.getImageUrlDBDao().queryBuilder()
                .where(ImageUrlDBDao.Properties.ProductId.eq(row.id)).list();
        for (ImageUrlDB image : images) {
            p.imageUrls.add(image.url);
        }
        List<RegionalAvailabilityDB> regions = session.getRegionalAvailabilityDBDao().queryBuilder()
                .where(RegionalAvailabilityDBDao.Properties.ProductId.eq(row.id)).list();
        for (RegionalAvailabilityDB region : regions) {
            p.regionalAvailability.add(region.availability);
        }
        return p;
    }
}
