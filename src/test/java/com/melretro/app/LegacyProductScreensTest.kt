/*
 * Exercises the older product, gallery, store-search and reminder screens against ShopServer,
 * which is started before every test. Screens are usually opened with Screen.start. await then
 * pumps the main looper until a text or message appears, because the data arrives on background
 * threads. Clicks on real rows produce the next intent, which is read from the shadow and
 * sometimes started in turn. Some tests seed the shared DAO session or stores first and then check
 * what the screen or a WorkManager worker left behind.
 */
package com.melretro.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.melretro.Screen
import com.melretro.app.product.worker.FetchMigratedProductsWorker
import com.melretro.app.productdetails.ProductDetailsNotificationActivity
import com.melretro.app.productdetails.ProductDetailsSwipeActivity
import com.melretro.app.productdetails.gallery.GalleryActivity
import com.melretro.app.productlist.ProductListActivity
import com.melretro.app.reminder.overview.ReminderOverviewActivity
import com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchActivity
import core.app.data.db.Reminder
import core.app.data.db.ReminderEntry
import de.lorbevik.business.android.aldi_us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runtime.container.AppContainer
import server.ShopServer

@RunWith(RobolectricTestRunner::class)
class LegacyProductScreensTest {

    /**
     * A getter, so each use reads the application of the running test instead of one captured when
     * the class was created.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() = ShopServer.start()

    /** Runs the main looper until the condition holds (background loads answer from the stand-in server). */
    private fun await(what: String, condition: () -> Boolean) {
        // At most 200 passes with a 25 ms sleep each, roughly five seconds plus looper time,
        // before giving up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        // The label passed as what names the condition that never held.
        throw AssertionError("timed out waiting for $what")
    }

    private fun shows(activity: Activity, text: String) = text in Screen.texts(activity)

    /** A message in the view tree, shown or still animating in (snackbars). */
    private fun message(activity: Activity, text: String): Boolean {
        // Walks the whole view tree depth-first from the decor view and matches only TextViews
        // whose full text equals the given text. Buttons, as TextView subclasses, match too.
        fun find(v: View): Boolean = (v is android.widget.TextView && v.text.toString() == text) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    @Test
    fun galleryShowsTheImagesAtThePositionAndCloses() {
        val urls = arrayListOf(ShopServer.BASE + "images/sourdough.png", ShopServer.BASE + "images/cheddar.png")
        // Position 1 selects the second of the two images.
        val gallery = Screen.start(Intent(app, GalleryActivity::class.java)
            .putStringArrayListExtra("image_urls", urls).putExtra("position", 1)) as GalleryActivity
        assertEquals(1, gallery.viewPager.currentItem)
        assertEquals(View.VISIBLE, gallery.tabLayout.visibility)
        // One tab per image URL.
        assertEquals(2, gallery.tabLayout.tabCount)
        gallery.closeButton.performClick()
        assertTrue(gallery.isFinishing)

        // With a single image and no position, the tab indicator is hidden.
        val single = Screen.start(Intent(app, GalleryActivity::class.java)
            .putStringArrayListExtra("image_urls", arrayListOf(urls[0]))) as GalleryActivity
        assertEquals(View.GONE, single.tabLayout.visibility)
    }

    @Test
    fun notificationDetailsShowTheProductOfTheIdAndOpenItsImages() {
        val details = Screen.start(Intent(app, ProductDetailsNotificationActivity::class.java).putExtra("product_id", "p-200"))
        // Waiting on the title is enough; once it shows, the price and description texts are
        // asserted without another wait.
        await("product") { shows(details, "Roasted Coffee Beans") }
        assertTrue(shows(details, "$3.99*"))
        assertTrue(shows(details, "$4.99"))
        assertTrue(shows(details, "Whole beans."))

        val images = details.findViewById<ViewPager2>(R.id.A3_product_image_container)
        // The ViewPager2 must be measured and laid out so its inner RecyclerView creates the
        // holder for page 0. Otherwise findViewHolderForAdapterPosition returns null and the `!!`
        // throws.
        images.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY))
        images.layout(0, 0, 480, 240)
        val pages = images.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.product_image).performClick()
        val gallery = shadowOf(details).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        // The gallery receives the product's single image URL.
        assertEquals(1, gallery.getStringArrayListExtra("image_urls")!!.size)
    }

    @Test
    fun notificationDetailsOfAnUnknownIdShowTheError() {
        val details = Screen.start(Intent(app, ProductDetailsNotificationActivity::class.java).putExtra("product_id", "p-404"))
        // An unknown product id ends in the not-found status text, and the product title never
        // appears.
        await("error") { shows(details, app.getString(R.string.productdetails_status_not_found)) }
        assertFalse(shows(details, "Roasted Coffee Beans"))
    }

    @Test
    fun productListShowsSectionsAndRowsAndOpensTheSwipeDetails() {
        val list = Screen.start(Intent(app, ProductListActivity::class.java).putExtra("product_list", "weekly")) as ProductListActivity
        await("list") { shows(list, "Garden Tomatoes") }
        val texts = Screen.texts(list)
        assertTrue(texts.containsAll(listOf("Fresh", "Garden Tomatoes", "$2.49", "Pantry", "Roasted Coffee Beans", "While supplies last")))
        assertEquals("Weekly Offers", list.title)

        // The row is found among the currently attached children by its title text, so it must
        // already be laid out on screen.
        val row = (0 until list.productRecyclerView.childCount).map { list.productRecyclerView.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.A2_product_title)?.text == "Roasted Coffee Beans" }
        row.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(ProductDetailsSwipeActivity::class.java.name, next.component!!.className)
        // The intent produced by the click is started for real so the swipe screen can be checked.
        val details = Screen.start(next)
        await("details") { shows(details, "Roasted Coffee Beans") }
        // The title shows position and count, so "2 / 2" means the second of the list's two
        // products.
        assertEquals("2 / 2", details.title)
    }

    @Test
    fun swipeDetailsMenuPutsTheProductOnTheShoppingListAndDeletesItsReminder() {
        val session = AppContainer.component.daoSession()
        // Seeding a reminder for p-200 before opening the list makes the details menu offer the
        // reminder action, which the test waits for.
        val reminderId = session.reminderDao.insert(Reminder(null, "a@b.c", 1, 1, 0L, false))
        session.reminderEntryDao.insert(ReminderEntry(null, reminderId, "p-200"))
        val list = Screen.start(Intent(app, ProductListActivity::class.java).putExtra("product_list", "weekly")) as ProductListActivity
        await("list") { shows(list, "Roasted Coffee Beans") }
        (0 until list.productRecyclerView.childCount).map { list.productRecyclerView.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.A2_product_title)?.text == "Roasted Coffee Beans" }.performClick()
        val details = Screen.start(shadowOf(list).nextStartedActivity) as ProductDetailsSwipeActivity
        await("menu") { details.toolbar.menu.findItem(R.id.action_reminder)?.isVisible == true }

        // Menu actions are triggered through the toolbar menu directly, without a click on a view.
        details.toolbar.menu.performIdentifierAction(R.id.action_shopping_list, 0)
        await("added") { message(details, app.getString(R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS)) }
        assertEquals(1, AppContainer.component.shoppingListStore().quantity("p-200"))

        details.toolbar.menu.performIdentifierAction(R.id.action_reminder, 0)
        await("reminder deleted") { message(details, app.getString(R.string.PRODUCT_DETAILS_REMINDER_DELETED)) }
        assertTrue(session.reminderEntryDao.loadAll().isEmpty())
        // After deletion, the reminder item is removed from the menu rather than hidden, while the
        // shopping-list item stays.
        await("menu without reminder") { details.toolbar.menu.findItem(R.id.action_reminder) == null }
        assertNotNull(details.toolbar.menu.findItem(R.id.action_shopping_list))
    }

    @Test
    fun emptyProductListShowsTheEmptyState() {
        val list = Screen.start(Intent(app, ProductListActivity::class.java).putExtra("product_list", "empty")) as ProductListActivity
        await("empty state") { shows(list, app.getString(R.string.productlist_empty)) }
        // The empty state hides the list view completely.
        assertEquals(View.GONE, list.productRecyclerView.visibility)
    }

    @Test
    fun productListRowActionsOverlayAndSubscriptionMessage() {
        val list = Screen.start(Intent(app, ProductListActivity::class.java).putExtra("product_list", "weekly")) as ProductListActivity
        await("list") { shows(list, "Garden Tomatoes") }
        // The first product of the list held by the shared source; the later quantity check shows
        // its id is p-100.
        val product = AppContainer.component.productListSource().productList.products[0]

        // The screen's own methods are called directly, not through row views. Each action must
        // still show its confirmation message.
        list.deleteReminder(product)
        await("reminder deleted") { message(list, app.getString(R.string.PRODUCT_DETAILS_REMINDER_DELETED)) }

        list.ProductActionListener().onAddToShoppingList(product)
        await("added") { message(list, app.getString(R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS)) }
        assertEquals(1, AppContainer.component.shoppingListRepository().store.quantity("p-100"))

        // Result code 10 with RESULT_OK and no data must show the subscription success message.
        list.onActivityResult(10, Activity.RESULT_OK, null)
        await("subscription") { message(list, app.getString(R.string.REMINDER_EMAIL_SUBSCRIPTION_SUCCESSFULL)) }

        val preferences = list.pushOverlayManager.sharedPrefs
        // commit() writes synchronously, so the count of 2 is stored before finish() reads it.
        // Finishing raises it to 3 and starts the push overlay screen.
        preferences.edit().putInt("push.overlay.count", 2).commit()
        list.finish()
        assertEquals(3, preferences.getInt("push.overlay.count", 0))
        assertEquals("com.melretro.app.push.overlay.PushOverlayActivity", shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun fetchMigratedProductsWorkerStoresKnownProductsAndDropsUnknownOnes() {
        val session = AppContainer.component.daoSession()
        val reminderId = session.reminderDao.insert(Reminder(null, "a@b.c", 1, 1, 0L, false))
        session.reminderEntryDao.insert(ReminderEntry(null, reminderId, "p-404"))
        // The worker gets two ids: one that ShopServer knows and one it does not.
        val request = OneTimeWorkRequestBuilder<FetchMigratedProductsWorker>()
            .setInputData(workDataOf("product.ids" to arrayOf("p-100", "p-404"))).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // Work runs on WorkManager's own threads, so the test polls the work info until it reaches
        // a finished state.
        await("work") { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        val stored = AppContainer.component.productStore().findByProductId("p-100")
        assertNotNull(stored)
        assertEquals("Garden Tomatoes", stored!!.title)
        // The known product is stored with its title and both image URLs.
        assertEquals(2, stored.imageUrls.size)
        // The entry for the unknown id is dropped, and with it the reminder it belonged to, as the
        // null load shows.
        await("reminder dropped") { session.reminderEntryDao.loadAll().isEmpty() }
        assertNull(session.reminderDao.load(reminderId))
    }

    @Test
    fun fetchMigratedProductsWorkerWithoutIdsFails() {
        // A request without the "product.ids" input must end as FAILED, not SUCCEEDED.
        val request = OneTimeWorkRequestBuilder<FetchMigratedProductsWorker>().build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        await("work") { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.FAILED, workManager.getWorkInfoById(request.id).get()!!.state)
    }

    @Test
    fun storeSearchShowsTheStoresOfTheTermWithoutDistanceWhenLocationIsDenied() {
        val search = Screen.start(Intent(app, StorefinderSearchActivity::class.java).putExtra("key.search.term", "springfield"))
        await("stores") { shows(search, "Maple Street") }
        val texts = Screen.texts(search)
        assertTrue(texts.containsAll(listOf("Maple Street", "12 Maple Street, 60601 Springfield", "Riverside")))
        // With location denied, no result carries a distance ending in " km". "Old Town" is not
        // among the matches for this term.
        assertFalse(texts.any { it.endsWith(" km") })
        assertFalse("Old Town" in texts)

        val list = search.findViewById<RecyclerView>(R.id.list_search)
        // Tapping a result finishes the search and returns the store's id in the result intent.
        list.getChildAt(0).performClick()
        assertTrue(search.isFinishing)
        assertEquals("s-1", shadowOf(search).resultIntent.getStringExtra("store.id"))
    }

    @Test
    fun storeSearchWithoutResultsShowsTheNoResultsCard() {
        val search = Screen.start(Intent(app, StorefinderSearchActivity::class.java).putExtra("key.search.term", "nowhere"))
        await("no results") { shows(search, app.getString(R.string.STORELOCATOR_SEARCH_NO_RESULTS)) }
        // Once the no-results card shows, the loading spinner must be gone.
        assertEquals(View.GONE, search.findViewById<View>(R.id.loading_spinner_layout).visibility)
    }

    @Test
    fun reminderOverviewListsStoredRemindersAndOpensTheirProducts() {
        val component = AppContainer.component
        // The product is saved to the store first, because the reminder rows take their title from
        // stored products.
        val product = shop.app.core.product.model.Product().apply { productId = "p-100"; cmsInternalId = "cms-100"; title = "Garden Tomatoes" }
        component.productStore().save(product)
        val session = component.daoSession()
        val reminderId = session.reminderDao.insert(Reminder(null, "a@b.c", 10, 1, 0L, false))
        session.reminderEntryDao.insert(ReminderEntry(null, reminderId, "p-100"))

        val overview = Screen.start(Intent(app, ReminderOverviewActivity::class.java))
        await("reminders") { shows(overview, "Garden Tomatoes") }
        assertTrue(shows(overview, app.getString(R.string.reminder_type_email)))
        val list = overview.findViewById<RecyclerView>(R.id.list_reminder)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.txt_title)?.text == "Garden Tomatoes" }.performClick()
        val details = shadowOf(overview).nextStartedActivity
        assertEquals(ProductDetailsNotificationActivity::class.java.name, details.component!!.className)
        assertEquals("p-100", details.getStringExtra("product_id"))
        // The details intent carries the product id and a flag marking that it came from the
        // reminder overview.
        assertTrue(details.getBooleanExtra("coming.from.reminder.overview", false))

        // The unsubscribe card is found by its button, as the first attached child that contains
        // one.
        val unsubscribe = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.D4_unsubscribe) != null }
        unsubscribe.findViewById<android.widget.EditText>(R.id.D4_email_address).setText("not-an-address")
        unsubscribe.findViewById<View>(R.id.D4_unsubscribe).performClick()
        // An address that fails validation shows the invalid-address message; the same card then
        // accepts a valid one.
        await("invalid e-mail") { message(overview, app.getString(R.string.reminder_invalid_email)) }
        unsubscribe.findViewById<android.widget.EditText>(R.id.D4_email_address).setText("a@b.c")
        unsubscribe.findViewById<View>(R.id.D4_unsubscribe).performClick()
        await("unsubscribed") { message(overview, app.getString(R.string.reminder_unsubscribed)) }
    }
}
