/*
 * Holds a notification DAO and a query on the seen-date column. Its observeSeen method answers
 * whether a notification id has a stored row.
 */
package base.app.core.push;

import android.content.Context;

import com.melretro.app.persistence.NotificationDBDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

import core.app.data.db.NotificationDB;
import io.reactivex.rxjava3.core.Single;

/**
 * Seen push notifications in NOTIFICATION_DB; queryDao selects the rows seen before its parameter 0.
 */
public class NotificationSeenStore {

    public final Context context;
    public final Query<NotificationDB> queryDao;
    public final AbstractDao<NotificationDB, Long> deletionDao;

    public NotificationSeenStore(Context context, NotificationDBDao dao) {
        this.context = context;
        this.deletionDao = dao;
        // The query is built once here, so callers can reuse it without rebuilding the filter.
        this.queryDao = deletionDao.queryBuilder()
                .where(NotificationDBDao.Properties.NotificationSeenDate.lt(0L))
                .build();
    }

    /** Whether the notification with this id has been seen. */
    public Single<Boolean> observeSeen(int notificationId) {
        // The count runs only when the Single is subscribed, on whatever scheduler the caller
        // picks. Any matching row yields true.
        return Single.fromCallable(() -> deletionDao.queryBuilder()
                .where(NotificationDBDao.Properties.NotificationId.eq(notificationId)).count() > 0);
    }
}
