/*
 * Robolectric tests of the shopping list screens, working against the app container's shopping
 * list store. Products are put on the list through the repository; then the list, custom item,
 * item details and edit screens are started, and both the texts they show and the stored items are
 * checked. Screen updates arrive through the main looper, so await idles it and polls a condition,
 * and shows reads every text of an activity through Screen.texts. The test server is started
 * before each test.
 */
package com.melretro.app.shoppinglist

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import com.melretro.Screen
import com.melretro.app.shoppinglist.custom.ShoppingListAddCustomItemActivity
import com.melretro.app.shoppinglist.edit.EditAndDetailsProductActivity
import com.melretro.app.shoppinglist.edit.ShoppingListEditActivity
import com.melretro.app.shoppinglist.model.ShoppingListItem
import com.melretro.app.utils.view.PlusMinusButton
import de.lorbevik.business.android.aldi_us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runtime.container.AppContainer
import server.ShopServer
import shop.app.core.product.model.Product

@RunWith(RobolectricTestRunner::class)
class ShoppingListScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = AppContainer.component.shoppingListStore()

    @Before
    fun server() = ShopServer.start()

    /**
     * Up to 200 rounds of 25 ms, about 5 s in all. The looper is idled before each check so that
     * pending UI updates land first.
     */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun shows(activity: Activity, text: String) = text in Screen.texts(activity)

    /** Puts a product of the stand-in server on the list, as the product list's "add" does. */
    private fun addProduct(id: String, title: String, price: Double, section: String) {
        val product = Product().apply {
            // The price text is formatted with two decimals, so 2.49 becomes $2.49. It sits next
            // to the numeric price used for totals.
            productId = id; this.title = title; this.price = "$%.2f".format(price); priceAsDouble = price
            sectionHeaderTitle = section
        }
        // The product is added with quantity 1. blockingAwait waits until it is stored, so the
        // list opened next can read it.
        AppContainer.component.shoppingListRepository().addProduct(product, 1, false).blockingAwait()
    }

    private fun openList(): ShoppingListActivity {
        val list = Screen.start(Intent(app, ShoppingListActivity::class.java)) as ShoppingListActivity
        // The adapter is set asynchronously; waiting for it stops later row lookups from running
        // against an empty list.
        await("list") { list.findViewById<RecyclerView>(R.id.list).adapter != null }
        return list
    }

    /** The row of the list showing [title]. */
    private fun row(activity: Activity, title: String) = activity.findViewById<RecyclerView>(R.id.list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_title)?.text.toString() == title }
    }

    /**
     * Reads the stored item with this title directly from the store, or null when there is none.
     */
    private fun item(title: String): ShoppingListItem? = store.loadAll().firstOrNull { it.title == title }

    @Test
    fun shoppingListShowsStoredItemsChecksThemOffAndRemovesThem() {
        addProduct("p-100", "Garden Tomatoes", 2.49, "Fresh")
        addProduct("p-200", "Roasted Coffee Beans", 3.99, "Pantry")
        val list = openList()
        assertTrue(shows(list, "Fresh"))
        assertTrue(shows(list, "Garden Tomatoes"))
        assertTrue(shows(list, "Roasted Coffee Beans"))
        // The total sums both prices: 2.49 + 3.99 = 6.48.
        assertTrue(shows(list, "$6.48"))

        // Tapping the done container checks the item off.
        row(list, "Garden Tomatoes").findViewById<android.view.View>(R.id.img_item_done_container).performClick()
        await("done") { shows(list, app.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE)) }
        assertTrue(item("Garden Tomatoes")!!.isDone)
        // Once checked off, the tomatoes move under the done section and their title is no longer
        // shown.
        assertFalse(shows(list, "Garden Tomatoes"))
        // The remaining total now counts only the coffee: 6.48 - 2.49 = 3.99.
        assertTrue(shows(list, app.getString(R.string.SHOPPINGLIST_TOTAL_REMAINING, "$3.99")))

        // a new start of the screen reads the same rows from the database
        list.finish()
        val again = openList()
        assertTrue(shows(again, app.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE)))
        assertFalse(shows(again, "Garden Tomatoes"))

        val adapter = again.findViewById<RecyclerView>(R.id.list).adapter as ShoppingListAdapter
        // A menu item with the delete id is built by hand, so the adapter's more-menu listener can
        // be called directly.
        val delete = MenuBuilder(again).add(0, R.id.menu_item_shoppinglist_delete, 0, "")
        // The listener is given the adapter's own instance of the coffee item, found by equality
        // with the stored one.
        MoreMenuListener(adapter, item("Roasted Coffee Beans")!!.let { stored ->
            adapter.groups.flatMap { it.items }.map { it as ShoppingListItem }.first { it == stored }
        }).onMenuItemSelected(MenuBuilder(again), delete)
        await("removed") { !shows(again, "Roasted Coffee Beans") }
        // Only the coffee row is deleted; the checked-off tomatoes stay stored.
        assertEquals(listOf("Garden Tomatoes"), store.loadAll().map { it.title })
    }

    @Test
    fun customItemIsSavedWithItsQuantityAndTotal() {
        val add = Screen.start(Intent(app, ShoppingListAddCustomItemActivity::class.java)) as ShoppingListAddCustomItemActivity
        // Saving with an empty name puts an error on the name field and keeps the screen open.
        shadowOf(add).clickMenuItem(R.id.menu_item_shoppinglist_save)
        assertNotNull(add.findViewById<EditText>(R.id.C3_product_name).error)
        assertFalse(add.isFinishing)

        add.findViewById<EditText>(R.id.C3_product_name).setText("Milk")
        add.findViewById<EditText>(R.id.C3_price).setText("1.50")
        (add.findViewById<PlusMinusButton>(R.id.plus_minus_container).getChildAt(1)).performClick()
        assertEquals("2", add.findViewById<TextView>(R.id.product_quantity).text.toString())
        // The total is price times quantity: 1.50 x 2 = 3.00.
        assertEquals("$3.00", add.findViewById<TextView>(R.id.totalPriceSum).text.toString())
        shadowOf(add).clickMenuItem(R.id.menu_item_shoppinglist_save)
        assertTrue(add.isFinishing)
        val milk = item("Milk")!!
        // Items added on this screen are stored as custom, together with the chosen quantity.
        assertTrue(milk.isCustom)
        assertEquals(2, milk.quantity)

        val list = openList()
        // Custom items are shown in a section of their own.
        assertTrue(shows(list, app.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE)))
        assertTrue(shows(list, "Milk"))
        assertTrue(shows(list, "$3.00"))
    }

    @Test
    fun itemDetailsChangeTheQuantity() {
        addProduct("p-200", "Roasted Coffee Beans", 3.99, "Pantry")
        val list = openList()
        // Tapping the product info area requests the details screen. The test captures that intent
        // and starts the screen from it.
        row(list, "Roasted Coffee Beans").findViewById<android.view.View>(R.id.C1_product_info).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(EditAndDetailsProductActivity::class.java.name, next.component!!.className)

        val details = Screen.start(next) as EditAndDetailsProductActivity
        assertTrue(shows(details, "Roasted Coffee Beans"))
        (details.findViewById<PlusMinusButton>(R.id.plus_minus_container).getChildAt(1)).performClick()
        // One plus click doubles the quantity: 3.99 x 2 = 7.98.
        assertEquals("$7.98", details.findViewById<TextView>(R.id.totalPriceSum).text.toString())
        shadowOf(details).clickMenuItem(R.id.menu_item_shoppinglist_save)
        // Saving writes the new quantity, 2, to the store.
        assertEquals(2, item("Roasted Coffee Beans")!!.quantity)
    }

    @Test
    fun editModeSelectsAllAndDeletesTheSelection() {
        addProduct("p-100", "Garden Tomatoes", 2.49, "Fresh")
        addProduct("p-200", "Roasted Coffee Beans", 3.99, "Pantry")
        val edit = Screen.start(Intent(app, ShoppingListEditActivity::class.java)) as ShoppingListEditActivity
        await("edit list") { shows(edit, "Roasted Coffee Beans") }

        shadowOf(edit).clickMenuItem(R.id.menu_item_shoppinglist_select_all)
        // The title counts the selection, which is both items.
        assertEquals(app.getString(R.string.SHOPPINGLIST_EDIT_SELECTED_ITEMS, "2"), edit.title.toString())
        shadowOf(edit).clickMenuItem(R.id.menu_item_shoppinglist_delete)
        // After everything is deleted, the empty-list text is shown and the store holds no items.
        await("deleted") { shows(edit, app.getString(R.string.shoppinglist_empty)) }
        assertTrue(store.loadAll().isEmpty())
    }
}
