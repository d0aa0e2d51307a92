/*
 * Sets up the greenDAO schema for seven tables. The constructor registers each DAO under
 * SCHEMA_VERSION, createAllTables issues their CREATE TABLE statements, and newSession passes the
 * registered configs to a DaoSession. OpenHelper creates the tables on a fresh database. On a
 * version change it creates only the tables that are missing, gathers every product id and queues
 * FetchMigratedProductsWorker with them. The SQL is written out by hand, so its column names have
 * to match the DAOs' properties.
 */
package core.app.data.db;

import android.content.Context;
import android.database.Cursor;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.melretro.app.product.worker.FetchMigratedProductsWorker;

import com.melretro.app.persistence.ProductDBDao;
import com.melretro.app.persistence.PriceDBDao;
import com.melretro.app.persistence.ReminderDao;
import com.melretro.app.persistence.ReminderEntryDao;
import com.melretro.app.persistence.ImageUrlDBDao;
import com.melretro.app.persistence.NotificationDBDao;
import com.melretro.app.persistence.RegionalAvailabilityDBDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.ArrayList;
import java.util.List;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this value sends existing databases through OpenHelper.onUpgrade on their next open.
     */
    public static final int SCHEMA_VERSION = 12;

    /**
     * Only DAOs registered here get a config, and newSession passes on only these configs.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ProductDBDao.class);
        registerDaoClass(PriceDBDao.class);
        registerDaoClass(ReminderDao.class);
        registerDaoClass(ReminderEntryDao.class);
        registerDaoClass(ImageUrlDBDao.class);
        registerDaoClass(NotificationDBDao.class);
        registerDaoClass(RegionalAvailabilityDBDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left exactly as it is, so a column added to
        // one of these statements never reaches an older table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CMS_INTERNAL_ID is the only required column, so an insert without it fails the NOT NULL
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"" + ProductDBDao.TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PRODUCT_ID\" TEXT," +
                "\"CMS_INTERNAL_ID\" TEXT NOT NULL ," +
                "\"AMOUNT\" TEXT," +
                "\"BASE_PRICE\" TEXT," +
                "\"OLD_PRICE\" TEXT," +
                "\"PRICE\" TEXT," +
                "\"PRICE_AS_DOUBLE\" REAL," +
                "\"DESCRIPTION\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"PRODUCT_URL\" TEXT," +
                "\"SECTION_HEADER_TITLE\" TEXT," +
                "\"PRODUCT_LIST_TITLE\" TEXT," +
                "\"REGIONAL_AVAILABLE\" INTEGER," +
                "\"SHOW_ANNOTATION\" INTEGER," +
                "\"HAS_VIDEO\" INTEGER," +
                "\"VIDEO_URL\" TEXT," +
                "\"PRODUCT_LIST_OFFER_DATE\" INTEGER," +
                "\"PRODUCT_OFFER_DATE\" INTEGER);");
        // Every price row needs a product id, a region identifier, a numeric price and its
        // formatted text.
        db.execSQL("CREATE TABLE " + constraint + "\"" + PriceDBDao.TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PRODUCT_ID\" TEXT NOT NULL ," +
                "\"REGION_IDENTIFIER\" TEXT NOT NULL ," +
                "\"AMOUNT\" TEXT," +
                "\"PRICE_TEXT\" TEXT," +
                "\"BASE_PRICE\" TEXT," +
                "\"PRICE\" REAL NOT NULL ," +
                "\"FORMATTED_PRICE\" TEXT NOT NULL ," +
                "\"FORMER_PRICE\" REAL," +
                "\"FORMATTED_FORMER_PRICE\" TEXT," +
                "\"DISPLAY_ASTERISK\" INTEGER);");
        db.execSQL("CREATE TABLE " + constraint + "\"" + ReminderDao.TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"EMAIL\" TEXT," +
                "\"WEB_REMINDER_ID\" INTEGER," +
                "\"REMINDER_TYPE\" INTEGER," +
                "\"REMINDER_DATE\" INTEGER," +
                "\"PRESENTED\" INTEGER);");
        // Links a reminder to product ids by plain columns without a foreign key, so deleting a
        // reminder leaves its entries in place.
        db.execSQL("CREATE TABLE " + constraint + "\"" + ReminderEntryDao.TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"REMINDER_ID\" INTEGER NOT NULL ," +
                "\"PRODUCT_ID\" TEXT NOT NULL );");
        // PRODUCT_ID here is an INTEGER, while the product and price tables keep product ids as
        // TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"" + ImageUrlDBDao.TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PRODUCT_ID\" INTEGER NOT NULL ," +
                "\"URL\" TEXT);");
        db.execSQL("CREATE TABLE " + constraint + "\"" + NotificationDBDao.TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NOTIFICATION_ID\" INTEGER," +
                "\"NOTIFICATION_SEEN_DATE\" INTEGER);");
        db.execSQL("CREATE TABLE " + constraint + "\"" + RegionalAvailabilityDBDao.TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PRODUCT_ID\" INTEGER NOT NULL ," +
                "\"AVAILABILITY\" TEXT);");
    }

    @Override
    public DaoSession newSession() {
        // With session scope, loading the same row twice within one DaoSession returns the same
        // object.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on a new database; the tables of older schema versions are left as they are.
     */
    public static class OpenHelper extends DatabaseOpenHelper {

        /**
         * Kept only to reach WorkManager in onUpgrade.
         */
        private final Context context;

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(Database db) {
            // A fresh database has no tables, so plain CREATE TABLE is used, and any clash throws.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs the same steps for any pair of versions, so 9 to 12 and 11 to 12 are handled
            // alike; nothing is dropped or altered.
            createAllTables(db, true);
            List<String> ids = new ArrayList<>();
            // Only non-null ids are gathered and duplicates are kept; try-with-resources closes
            // the cursor even if reading throws.
            try (Cursor cursor = db.rawQuery("SELECT PRODUCT_ID FROM " + ProductDBDao.TABLENAME + " WHERE PRODUCT_ID IS NOT NULL", null)) {
                while (cursor.moveToNext()) ids.add(cursor.getString(0));
            }
            // When no product has an id, no work is queued.
            if (!ids.isEmpty()) {
                // The ids reach the worker as a String array under "product.ids"; WorkManager's
                // Data has a serialized size limit, which bounds how many ids fit.
                WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(FetchMigratedProductsWorker.class)
                        .setInputData(new Data.Builder().putStringArray("product.ids", ids.toArray(new String[0])).build()).build());
            }
        }
    }
}
