/*
 * Builds one DAO for each stored entity type over a single database and hands them out to the rest
 * of the app. The constructor runs the same four steps for every entity. It clones the shared
 * DaoConfig from the map and sets up that clone's identity scope with the given type. It then
 * creates the DAO bound to this session and registers it under the entity class. The getters only
 * return the DAOs built here. Every DAO class must have an entry in the map; otherwise get yields
 * null and the clone call throws.
 */
package core.app.data.db;

import com.melretro.app.persistence.ProductDBDao;
import com.melretro.app.persistence.PriceDBDao;
import com.melretro.app.persistence.ReminderDao;
import com.melretro.app.persistence.ReminderEntryDao;
import com.melretro.app.persistence.ImageUrlDBDao;
import com.melretro.app.persistence.NotificationDBDao;
import com.melretro.app.persistence.RegionalAvailabilityDBDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final ProductDBDao productDBDao;
    private final PriceDBDao priceDBDao;
    private final ReminderDao reminderDao;
    private final ReminderEntryDao reminderEntryDao;
    private final ImageUrlDBDao imageUrlDBDao;
    private final NotificationDBDao notificationDBDao;
    private final RegionalAvailabilityDBDao regionalAvailabilityDBDao;

    /**
     * Each config is cloned before initIdentityScope runs, so the map's own entries are left
     * unchanged for any other session built from the same map. The type argument gives every DAO
     * of this session the same kind of identity scope.
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig productDBDaoConfig = daoConfigMap.get(ProductDBDao.class).clone();
        productDBDaoConfig.initIdentityScope(type);
        productDBDao = new ProductDBDao(productDBDaoConfig, this);
        // Registering under the entity class lets the base session's class-keyed operations find
        // this DAO. The same clone, scope, create and register steps repeat for each entity below.
        registerDao(ProductDB.class, productDBDao);
        DaoConfig priceDBDaoConfig = daoConfigMap.get(PriceDBDao.class).clone();
        priceDBDaoConfig.initIdentityScope(type);
        priceDBDao = new PriceDBDao(priceDBDaoConfig, this);
        registerDao(PriceDB.class, priceDBDao);
        DaoConfig reminderDaoConfig = daoConfigMap.get(ReminderDao.class).clone();
        reminderDaoConfig.initIdentityScope(type);
        reminderDao = new ReminderDao(reminderDaoConfig, this);
        registerDao(Reminder.class, reminderDao);
        DaoConfig reminderEntryDaoConfig = daoConfigMap.get(ReminderEntryDao.class).clone();
        reminderEntryDaoConfig.initIdentityScope(type);
        reminderEntryDao = new ReminderEntryDao(reminderEntryDaoConfig, this);
        registerDao(ReminderEntry.class, reminderEntryDao);
        DaoConfig imageUrlDBDaoConfig = daoConfigMap.get(ImageUrlDBDao.class).clone();
        imageUrlDBDaoConfig.initIdentityScope(type);
        imageUrlDBDao = new ImageUrlDBDao(imageUrlDBDaoConfig, this);
        registerDao(ImageUrlDB.class, imageUrlDBDao);
        DaoConfig notificationDBDaoConfig = daoConfigMap.get(NotificationDBDao.class).clone();
        notificationDBDaoConfig.initIdentityScope(type);
        notificationDBDao = new NotificationDBDao(notificationDBDaoConfig, this);
        registerDao(NotificationDB.class, notificationDBDao);
        DaoConfig regionalAvailabilityDBDaoConfig = daoConfigMap.get(RegionalAvailabilityDBDao.class).clone();
        regionalAvailabilityDBDaoConfig.initIdentityScope(type);
        regionalAvailabilityDBDao = new RegionalAvailabilityDBDao(regionalAvailabilityDBDaoConfig, this);
        registerDao(RegionalAvailabilityDB.class, regionalAvailabilityDBDao);
    }

    /**
     * All getters return the instances assigned in the constructor, so none of them is null once
     * construction has finished.
     */
    public ProductDBDao getProductDBDao() {
        return productDBDao;
    }

    public PriceDBDao getPriceDBDao() {
        return priceDBDao;
    }

    public ReminderDao getReminderDao() {
        return reminderDao;
    }

    public ReminderEntryDao getReminderEntryDao() {
        return reminderEntryDao;
    }

    public ImageUrlDBDao getImageUrlDBDao() {
        return imageUrlDBDao;
    }

    public NotificationDBDao getNotificationDBDao() {
        return notificationDBDao;
    }

    public RegionalAvailabilityDBDao getRegionalAvailabilityDBDao() {
        return regionalAvailabilityDBDao;
    }
}
