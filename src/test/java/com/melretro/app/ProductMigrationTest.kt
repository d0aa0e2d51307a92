/*
 * Robolectric tests of two app-level behaviours. The first writes a database with raw SQLite at
 * schema version 11, holding a single bare product row, and opens it through the DAO helper;
 * afterwards the app container's product store must hold that product with its full data,
 * including a title the old row never had. The second checks that the notification product details
 * screen gets a back stack rooted at the home screen.
 */
package com.melretro.app

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.core.app.TaskStackBuilder
import com.melretro.app.home.HomeActivity
import com.melretro.app.productdetails.ProductDetailsNotificationActivity
import core.app.data.db.DaoMaster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.container.AppContainer
import server.ShopServer

@RunWith(RobolectricTestRunner::class)
class ProductMigrationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun upgradingTheDatabaseRefetchesItsStoredProducts() {
        ShopServer.start()
        // The file is written with raw SQLite rather than the DAO, so it has only the three old
        // columns. The parent directory is created first because openOrCreateDatabase fails when
        // the databases directory does not yet exist.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old-db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE PRODUCT_DB (_id INTEGER PRIMARY KEY AUTOINCREMENT, PRODUCT_ID TEXT, CMS_INTERNAL_ID TEXT)")
            it.execSQL("INSERT INTO PRODUCT_DB (PRODUCT_ID, CMS_INTERNAL_ID) VALUES (?, ?)", arrayOf("p-100", "cms-100"))
            // Setting the stored version to 11 means that the open below finds an older version
            // than the helper's own and takes the upgrade path.
            it.version = 11
        }
        // Requesting a writable database is what runs the version check and the upgrade; the
        // returned handle itself is not used.
        DaoMaster.OpenHelper(app, "old-db").writableDb

        // The product store is polled because the product arrives asynchronously after the
        // upgrade. The title check then shows that a complete record replaced the bare row.
        Legacy.waitUntil { AppContainer.component.productStore().findByProductId("p-100") != null }
        assertEquals("Garden Tomatoes", AppContainer.component.productStore().findByProductId("p-100")!!.title)
    }

    @Test
    fun notificationDetailsHaveTheHomeScreenAsParent() {
        val stack = TaskStackBuilder.create(app)
            .addNextIntentWithParentStack(Intent(app, ProductDetailsNotificationActivity::class.java))
        // addNextIntentWithParentStack puts the manifest-declared parent first, so index 0 is the
        // home screen and index 1 is the details screen itself.
        assertEquals(HomeActivity::class.java.name, stack.editIntentAt(0)!!.component!!.className)
        assertNotNull(stack.editIntentAt(1))
    }
}
