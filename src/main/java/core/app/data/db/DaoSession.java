package core.app.data.db;

import com.melretro.app.persistence.NotificationDBDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final NotificationDBDao notificationDBDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig notificationDBDaoConfig = daoConfigMap.get(NotificationDBDao.class).clone();
        notificationDBDaoConfig.initIdentityScope(type);
        notificationDBDao = new NotificationDBDao(notificationDBDaoConfig, this);
        registerDao(NotificationDB.class, notificationDBDao);
    }

    public NotificationDBDao getNotificationDBDao() {
        return notificationDBDao;
    }
}
