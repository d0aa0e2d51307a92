/*
 * Runs the product details screen: it resolves a SKU from the screen's arguments, loads the
 * product, stock and favourite status into one state, and handles cart adds, favourites and the
 * description. A cart add by a signed-out user outside the guest flow starts a sign-in instead. A
 * coroutine then waits for the sign-in answer while the screen is sent the sign-in intent. One-off
 * effects go out through sendEvent, state changes through setState.
 */
package com.melretro.ui.productdetails

import android.content.Intent
import androidx.datastore.preferences.protobuf.ServiceLocator
import androidx.lifecycle.viewModelScope
import com.melretro.data.api.ApiException
import com.melretro.data.catalog.CatalogRepository
import com.melretro.data.favorites.FavoriteProduct
import com.melretro.data.favorites.FavoritesDb
import com.melretro.data.productdetails.models.ProductDataDto
import dagger.hilt.android.lifecycle.HiltViewModel
import dg.AldiAuth
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import viewmodel.StateViewModel
import yg.AuthEvent
import yg.AuthEventBus

/**
 * CreateScreenEvent sets the SKU and the guest flag. Until it arrives, OnReturnedFromSignIn does
 * nothing and OnProductDetails takes the SKU from its own URL.
 */
sealed interface ProductDetailsEvent {
    data class CreateScreenEvent(
        val productUrl: String,
        val isDeeplinked: Boolean,
        val isBrowseAgain: Boolean,
        val isFromPreviousScreen: Boolean,
        val productName: String?,
        val productId: String?,
        val isGuestCartAddResult: Boolean
    ) : ProductDetailsEvent
    data class OnProductDetails(val productUrl: String) : ProductDetailsEvent
    data object OnReturnedFromSignIn : ProductDetailsEvent
    data object AddToCart : ProductDetailsEvent
    data object ToggleFavourite : ProductDetailsEvent
    data object ShowDescription : ProductDetailsEvent
}

/**
 * One-off effects for the screen: show the description, launch the sign-in intent, or show a short
 * message.
 */
sealed interface ProductDetailsEffect {
    data class ShowDescription(val description: String) : ProductDetailsEffect
    data class SignIn(val intent: Intent) : ProductDetailsEffect
    data class Message(val text: String) : ProductDetailsEffect
}

/**
 * loading starts true, so the screen shows progress until the first load finishes; cartCount stays
 * null until a successful add.
 */
data class ProductDetailsState(
    val title: String = "",
    val loading: Boolean = true,
    val product: ProductDataDto? = null,
    val images: List<ProductImageItem> = emptyList(),
    val inStock: Boolean = false,
    val favourite: Boolean = false,
    val cartCount: Int? = null,
    val isBrowseAgain: Boolean = true,
    val error: String? = null
)

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    private val repository: CatalogRepository,
    private val favoritesDb: FavoritesDb,
    private val aldiAuth: AldiAuth
) : StateViewModel<ProductDetailsState>(ProductDetailsState()) {

    /**
     * SKU of the product on screen; null until a create or details event supplies one.
     */
    private var sku: String? = null
    private var guestCartAdd = false
    private var signIn: Job? = null

    fun onEvent(event: ProductDetailsEvent) {
        when (event) {
            is ProductDetailsEvent.CreateScreenEvent -> {
                // The explicit ID wins; otherwise the last path segment of the URL is used. For
                // example, "milk/123/" loses its trailing slash and gives "123".
                sku = event.productId ?: event.productUrl.trimEnd('/').substringAfterLast('/')
                guestCartAdd = event.isGuestCartAddResult
                setState { it.copy(title = event.productName.orEmpty(), isBrowseAgain = event.isBrowseAgain) }
            }
            is ProductDetailsEvent.OnProductDetails -> load(sku ?: event.productUrl.trimEnd('/').substringAfterLast('/'))
            // Reloads only when a SKU is known, refreshing stock and favourite status after
            // signing in.
            ProductDetailsEvent.OnReturnedFromSignIn -> sku?.let(::load)
            ProductDetailsEvent.AddToCart -> addToCart()
            ProductDetailsEvent.ToggleFavourite -> toggleFavourite()
            ProductDetailsEvent.ShowDescription ->
                state.value.product?.description?.let { sendEvent(ProductDetailsEffect.ShowDescription(it)) }
        }
    }

    /**
     * The three reads run one after another, and if any of them fails nothing from this load
     * reaches the state. A 404 clears the product and reports it missing, and other API errors
     * give a general message. A connection error keeps any product already shown while setting an
     * error text. Other exceptions are not caught here.
     */
    private fun load(sku: String) = work {
        try {
            val product = repository.product(sku)
            val inStock = repository.inStock(sku)
            val favourite = favoritesDb.favoritesDao().getAll().any { it.sku == sku }
            // Missing image sizes become 0, which the screen raises to its 48 dp minimum.
            val images = product.assets.orEmpty().map { ProductImageItem(it.url, it.maxWidth ?: 0, it.maxHeight ?: 0) }
            setState { it.copy(loading = false, product = product, images = images, inStock = inStock, favourite = favourite, error = null) }
        } catch (e: ApiException) {
            setState { it.copy(loading = false, product = null, error = if (e.code == 404) "Product not found" else "Something went wrong") }
        } catch (e: IOException) {
            setState { it.copy(loading = false, error = "No connection") }
        }
    }

    private fun addToCart() {
        val product = state.value.product ?: return
        if (!state.value.inStock) return
        // Users in the guest-cart flow skip the login check; anyone else who is not logged in gets
        // the sign-in flow instead of the add.
        if (!guestCartAdd && !aldiAuth.isLoggedIn()) return signIn()
        work {
            try {
                // Adds quantityDefault as an Int, or 1 when it is null, and stores the returned
                // count in cartCount. Only IOException is caught; other failures leave this block.
                val count = repository.addToCart(product.sku, product.quantityDefault?.toInt() ?: 1)
                setState { it.copy(cartCount = count) }
                sendEvent(ProductDetailsEffect.Message("Added to cart"))
            } catch (e: IOException) {
                sendEvent(ProductDetailsEffect.Message("Could not add to cart"))
            }
        }
    }

    /** A guest's cart add asks for the sign-in first; the sign-in page's answer is exchanged for the tokens here. */
    private fun signIn() {
        // Only one sign-in wait at a time: a second tap drops the earlier listener.
        signIn?.cancel()
        // Started before the intent is sent, so the wait for the answer is set up first.
        signIn = viewModelScope.launch {
            // Takes the first ResponseReceived event from the bus and stops listening; its code
            // and state are then exchanged for the login.
            val answer = ServiceLocator.get(AuthEventBus::class.java).events.filterIsInstance<AuthEvent.ResponseReceived>().first().response
            try {
                aldiAuth.login(answer.code, answer.state)
            } catch (e: Exception) {
                sendEvent(ProductDetailsEffect.Message("Sign-in failed"))
            }
        }
        sendEvent(ProductDetailsEffect.SignIn(aldiAuth.loginIntent()))
    }

    private fun toggleFavourite() {
        val product = state.value.product ?: return
        work {
            val dao = favoritesDb.favoritesDao()
            // Every stored row with this SKU is found, so unfavouriting removes duplicates as
            // well.
            val existing = dao.getAll().filter { it.sku == product.sku }
            if (existing.isEmpty()) dao.insert(product.toFavourite()) else existing.forEach { dao.delete(it) }
            // An empty lookup means a row was just inserted, so the product is now a favourite;
            // otherwise the rows were removed.
            setState { it.copy(favourite = existing.isEmpty()) }
        }
    }

    /**
     * Maps the product to a favourites row. The price is divided by 100, so 249 becomes 2.49, with
     * 0 when there is no price. weightType becomes null unless it parses as an Int. The status,
     * done flag and quantity 1 are fixed values.
     */
    private fun ProductDataDto.toFavourite() = FavoriteProduct(
        sku = sku, name = name, brandName = brandName.orEmpty(), imageUrl = assets?.firstOrNull()?.url,
        onSale = onSaleDateDisplay, displayPrice = price?.amountRelevantDisplay.orEmpty(),
        productPrice = (price?.amountRelevant ?: 0) / 100.0, depositPrice = (price?.bottleDeposit ?: 0).toLong(),
        displayUnit = sellingSize.orEmpty(), depositLabelLong = null, depositLabel = price?.bottleDepositDisplay,
        wasPriceDisplay = price?.wasPriceDisplay, comparisonPriceDisplay = price?.comparisonDisplay,
        randomWeightType = weightType.toIntOrNull(), sellingSize = sellingSize, displayParWeight = price?.perUnitDisplay,
        productAvailabilityStatus = "shopping_list_available_product", shoppingListMarkedDone = false, quantity = 1,
        energyClassImage = null, energyClass = energyClass, energyClassContentDescription = null,
        additionalInfo = price?.additionalInfo
    )
}
