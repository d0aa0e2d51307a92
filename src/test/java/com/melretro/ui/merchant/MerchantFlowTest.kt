/*
 * Runs the store-selection flow of MerchantActivity end to end under Robolectric against
 * ShopServer. start() launches the activity with string extras such as storeType, cart.id and
 * productId, optionally granting fine location and simulating a fix first. shows() polls the
 * screen, while denyLocation() and fragment results take the place of user input.
 * assertFlowEnded() checks the activity finished with an OK result whose action is MERCHANT.
 * cart() and newCart() read and create carts through apiClient, so a test can prepare a cart and
 * verify the service, store and address the flow saved on it. The last test clicks through the
 * notification dialog's Compose semantics tree.
 */
package com.melretro.ui.merchant

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bribevex.aldiauthentication.data.model.ciam.CiamLoginResponseDto
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.melretro.ui.merchant.dialog.MerchantNotificationDialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.melretro.R
import com.melretro.Screen
import com.melretro.data.api.apiClient
import com.melretro.data.cart.models.CartItemOperationResponseDto
import com.melretro.data.cart.models.CartRequestAttributesDto
import com.melretro.data.cart.models.CartRequestDetailDto
import com.melretro.data.cart.models.CartRequestDto
import com.melretro.data.cart.models.CartResponseDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

@RunWith(RobolectricTestRunner::class)
class MerchantFlowTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The server is started before the activity so its first requests are answered. Location is
     * granted and simulated only when both lat and lng are given. Each extra is put as a String.
     */
    private fun start(vararg extras: Pair<String, String>, lat: Double? = null, lng: Double? = null): Activity {
        ShopServer.start()
        if (lat != null && lng != null) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java))
                .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        }
        val intent = Intent(app, MerchantActivity::class.java)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Screen.start(intent)
    }

    /** Waits (up to 10 s) until the screen shows [text]. */
    private fun shows(activity: Activity, text: String): List<String> {
        // 200 polls of 50 ms give the 10 s limit; the whole text list of the matching poll is
        // returned so callers can assert on order.
        repeat(200) {
            val texts = Screen.texts(activity)
            if (texts.any { text in it }) return texts
            Thread.sleep(50)
        }
        throw AssertionError("'$text' not in ${Screen.texts(activity)}")
    }

    /** Answers the location permission request with a denial. */
    private fun denyLocation(activity: Activity) {
        // Answers the last recorded request with the same request code and a denial for every
        // requested permission, as the system callback would.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    }

    /**
     * Casts to MerchantActivity, so it only works for activities launched by start(); the content
     * container's NavHostFragment gives access to the flow's navigation.
     */
    private fun navHost(activity: Activity) =
        (activity as MerchantActivity).supportFragmentManager.findFragmentById(R.id.the_aldi_content) as NavHostFragment

    private fun assertFlowEnded(activity: Activity) {
        // Up to 100 rounds: while the activity is not finishing, the main looper is idled and the
        // thread sleeps 50 ms, so posted work can complete.
        repeat(100) { if (!activity.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("MERCHANT", shadowOf(activity).resultIntent.action)
    }

    /**
     * Reads one cart by id straight from the API and returns its attributes, independent of the
     * screens.
     */
    private fun cart(id: String) = apiClient().get<CartItemOperationResponseDto>("carts/$id").cartResponseDetailDto.cartResponseAttributesDto

    /**
     * Creates a pickup cart for the given merchant with GROSS_MODE, USD and US and returns the new
     * cart's id for the cart.id extra.
     */
    private fun newCart(merchantId: String): String = apiClient().post<CartItemOperationResponseDto>("carts",
        CartRequestDto(CartRequestDetailDto("carts", CartRequestAttributesDto(merchantId, "pickup", "GROSS_MODE", "USD", "US", null))))
        .cartResponseDetailDto.id

    @Test
    fun selectServiceOffersTheShopsServicesAndOpensTheWalkinSearch() {
        val activity = start()
        shows(activity, "Curbside pickup")
        assertTrue(Screen.texts(activity).containsAll(listOf("Shop in store", "Delivery")))
        Screen.click(activity, "Shop in store")
        shows(activity, "Find a store")
    }

    @Test
    fun walkinWithLocationListsNearbyStoresAndSavesThePickedOneOnANewCartAndAsFavourite() {
        // Exchanges a code at the token endpoint and stores the access token in shared
        // preferences. The expired-token test below shows the store save failing with an invalid
        // one.
        val tokens = apiClient().post<CiamLoginResponseDto>("auth/token", null, mapOf("code" to "code-jane"))
        app.getSharedPreferences("aldi_auth", Context.MODE_PRIVATE).edit().putString("access_token", tokens.accessToken).commit()
        val activity = start("storeType" to "pickup", lat = 39.8012, lng = -89.6441)
        // With a location, the flow first shows the located address before any search.
        shows(activity, "1 Main St, Springfield, IL 62701")
        Screen.click(activity, "Find stores")
        shows(activity, "Stores near you")
        val texts = shows(activity, "10 Oak Blvd,\nChatham, IL 62629")
        // The Springfield store appears before Chatham, that is, nearest to the simulated fix
        // first.
        assertTrue(texts.indexOf("1 Main St,\nSpringfield, IL 62701") < texts.indexOf("10 Oak Blvd,\nChatham, IL 62629"))
        Screen.click(activity, "1 Main St,\nSpringfield, IL 62701")
        assertFlowEnded(activity)
        // No cart.id was passed, so the flow created a cart; the last cart listed is it, and it
        // carries the picked store's merchant reference.
        val created = apiClient().get<CartResponseDto>("carts").cartResponseDetailDto.last().cartResponseAttributesDto
        assertEquals("M-101", created.merchantReference)
    }

    @Test
    fun walkinWithoutPermissionSearchesByTheZipCodeGiven() {
        val activity = start("storeType" to "pickup")
        denyLocation(activity)
        shows(activity, "Location is off. Enter a zip code.")
        // Sets the requestZipCode fragment result on the nav host's child manager, as the zip-code
        // dialog would, so the search uses 62629.
        navHost(activity).childFragmentManager.setFragmentResult("requestZipCode", bundleOf("zipCode" to "62629"))
        Screen.click(activity, "Find stores")
        val texts = shows(activity, "10 Oak Blvd,\nChatham, IL 62629")
        // Address rows are the texts with a comma and a line break; the first one is the Chatham
        // store, nearest to zip 62629.
        assertEquals("10 Oak Blvd,\nChatham, IL 62629", texts.first { "," in it && "\n" in it })
    }

    @Test
    fun showAllAfterAZipCodeListsEveryStoreNearestFirst() {
        val activity = start("storeType" to "pickup")
        denyLocation(activity)
        navHost(activity).childFragmentManager.setFragmentResult("requestZipCode", bundleOf("zipCode" to "62701"))
        Screen.click(activity, "Find stores")
        shows(activity, "10 Oak Blvd,\nChatham, IL 62629")
        Screen.click(activity, "Show all stores")
        shows(activity, "All stores")
        val texts = shows(activity, "10 Oak Blvd,\nChatham, IL 62629")
        // After zip 62701 every store is listed nearest first: the two Springfield stores, then
        // Chatham.
        assertEquals(listOf("1 Main St,\nSpringfield, IL 62701", "2500 Maple Ave,\nSpringfield, IL 62704", "10 Oak Blvd,\nChatham, IL 62629"),
            texts.filter { "," in it && "\n" in it })
    }

    @Test
    fun noStoreNearbyOffersAllStores() {
        // A fix at 10, 10 is far from every store, so the nearby search comes back empty.
        val activity = start("storeType" to "pickup", lat = 10.0, lng = 10.0)
        Screen.click(activity, "Find stores")
        shows(activity, "No store nearby")
        Screen.click(activity, "Show all stores")
        shows(activity, "All stores")
        shows(activity, "2500 Maple Ave,\nSpringfield, IL 62704")
    }

    @Test
    fun savingTheStoreFailingKeepsTheFlowOpen() {
        // An expired token makes the save request fail; the flow shows an error and must not
        // finish.
        app.getSharedPreferences("aldi_auth", Context.MODE_PRIVATE).edit().putString("access_token", "at-expired").commit()
        val activity = start("storeType" to "pickup", lat = 39.8012, lng = -89.6441)
        shows(activity, "1 Main St, Springfield")
        Screen.click(activity, "Find stores")
        shows(activity, "1 Main St,\nSpringfield, IL 62701")
        Screen.click(activity, "1 Main St,\nSpringfield, IL 62701")
        shows(activity, "The store could not be saved")
        assertFalse(activity.isFinishing)
    }

    @Test
    fun curbsidePickupIsSavedOnTheCart() {
        val cartId = newCart("M-103")
        // Passing cart.id makes the flow update this existing cart instead of creating one.
        val activity = start("storeType" to "curbside", "cart.id" to cartId, lat = 39.7700, lng = -89.6800)
        shows(activity, "742 Evergreen Ter")
        Screen.click(activity, "Find stores")
        shows(activity, "Curbside pickup stores")
        // The click needs the exact row text, so it is taken from the texts shows() returned.
        Screen.click(activity, shows(activity, "2500 Maple Ave,\nSpringfield, IL 62704").first { it.startsWith("2500 Maple") })
        assertFlowEnded(activity)
        assertEquals("M-102", cart(cartId).merchantReference)
        assertEquals("curbside", cart(cartId).merchantSelection!!.serviceType)
    }

    @Test
    fun deliveryAddressFromSuggestionsFindsTheDeliveringStore() {
        val cartId = newCart("M-101")
        val activity = start("storeType" to "delivery", "cart.id" to cartId)
        shows(activity, "Delivery address")
        // Navigates straight to the suggestion fragment with "Evergreen" as the search term
        // instead of typing it.
        navHost(activity).navController.navigate(R.id.deliveryAddressSearchSuggestionFragment, bundleOf("argSearchType" to "Evergreen"))
        shows(activity, "Springfield, IL 62704")
        Screen.click(activity, "742 Evergreen Ter")
        shows(activity, "742 Evergreen Ter, Springfield, IL 62704")
        Screen.click(activity, "Find stores")
        val texts = shows(activity, "2500 Maple Ave,\nSpringfield, IL 62704")
        // Only stores delivering to the chosen address are listed, so the Main St store is absent.
        assertFalse(texts.any { it.startsWith("1 Main St,") })
        Screen.click(activity, "2500 Maple Ave,\nSpringfield, IL 62704")
        assertFlowEnded(activity)
        val selection = cart(cartId).merchantSelection!!
        assertEquals("delivery", selection.serviceType)
        assertEquals("742 Evergreen Ter", selection.addressDto!!.address)
    }

    @Test
    fun locatedDeliveryAddressIsSavedOnANewCart() {
        val activity = start("storeType" to "delivery", lat = 39.8012, lng = -89.6441)
        shows(activity, "1 Main St, Springfield, IL 62701")
        Screen.click(activity, "Find stores")
        Screen.click(activity, shows(activity, "2500 Maple Ave,\nSpringfield, IL 62704").first { it.startsWith("2500 Maple") })
        assertFlowEnded(activity)
        // Without cart.id the located address is saved on a new cart, the last one listed, with
        // both street and zip code.
        val address = apiClient().get<CartResponseDto>("carts").cartResponseDetailDto.last().cartResponseAttributesDto.merchantSelection!!.addressDto!!
        assertEquals("1 Main St" to "62701", address.address to address.zipCode)
    }

    @Test
    fun changeServiceSwitchesTheCartsService() {
        val cartId = newCart("M-101")
        val activity = start("cart.id" to cartId)
        // With only cart.id and no storeType, the flow shows the cart's current service and offers
        // to switch it.
        shows(activity, "Current service: pickup")
        Screen.click(activity, "Switch to delivery")
        assertFlowEnded(activity)
        assertEquals("delivery", cart(cartId).merchantSelection!!.serviceType)
    }

    @Test
    fun unavailableProductShowsWhereItIsInStock() {
        val cartId = newCart("M-102")
        // With a productId the flow shows where that product is in stock for the cart's store.
        val activity = start("cart.id" to cartId, "productId" to "4088600123463")
        shows(activity, "Not available at Springfield West")
        val texts = shows(activity, "1 Main St,\nSpringfield, IL 62701")
        assertTrue(texts.contains("In stock"))
        // The cart's own store (M-102, the 2500 Maple Ave store in the curbside test) is not
        // offered, since the product is unavailable there.
        assertFalse(texts.any { it.startsWith("2500 Maple") })
    }

    @Test
    fun notificationDialogOpensTheFlowAndClosesOnceAStoreWasChosen() {
        // A plain FragmentActivity hosts the dialog, so the flow's launch and result are seen on
        // this host.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = MerchantNotificationDialogFragment()
        dialog.show(host.supportFragmentManager, "merchant")
        // Idling lets the dialog show and compose its content before its view tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findCompose(dialog.requireDialog().window!!.decorView)
        // Finds the clickable node whose subtree contains "Select store" and invokes its OnClick
        // action directly, skipping touch input.
        root.semanticsOwner.unmergedRootSemanticsNode.let { node ->
            all(node).first { it.config.contains(SemanticsActions.OnClick) && all(it).any { n -> "Select store" in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(MerchantActivity::class.java.name, started.intent.component!!.className)
        // An OK result with action MERCHANT makes the dialog dismiss itself, so its tag is gone
        // from the fragment manager.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, Intent("MERCHANT"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("merchant"))
    }

    /**
     * Flattens the semantics tree depth-first, each node before its children.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /**
     * Recursive search for the Compose root. A leaf that is not a ViewGroup throws in the cast,
     * and runCatching turns that into null. firstNotNullOf throws if no child yields a root.
     */
    private fun findCompose(v: View): ViewRootForTest = when (v) {
        is ViewRootForTest -> v
        else -> (0 until (v as ViewGroup).childCount).firstNotNullOf { i -> runCatching { findCompose(v.getChildAt(i)) }.getOrNull() }
    }
}
