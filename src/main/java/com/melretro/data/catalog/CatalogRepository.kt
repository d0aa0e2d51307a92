/*
 * Wraps ApiClient with one call per shop request, each returning the parsed DTO or throwing. Its
 * only state is the cart id in the private SharedPreferences file "catalog". inStock, defaultStore
 * and cartId each fetch the default merchant first. addToCart needs a cart id before it can post,
 * so the first add creates a cart and saves its id.
 */
package com.melretro.data.catalog

import android.content.Context
import com.melretro.data.aemcontent.models.AemComponentsResponseDto
import com.melretro.data.aemcontent.models.ProductTeaserListConfiguredProductsDto
import com.melretro.data.api.ApiClient
import com.melretro.data.cart.models.AddCartItemRequestAttributesDto
import com.melretro.data.cart.models.AddCartItemRequestDetailDto
import com.melretro.data.cart.models.AddCartItemRequestDto
import com.melretro.data.cart.models.CartItemOperationResponseDto
import com.melretro.data.cart.models.CartRequestAttributesDto
import com.melretro.data.cart.models.CartRequestDetailDto
import com.melretro.data.cart.models.CartRequestDto
import com.melretro.data.category.models.CategoriesResponseDto
import com.melretro.data.dto.BoughtProductsDto
import com.melretro.data.dto.DefaultMerchantDto
import com.melretro.data.dto.YextGeoSearchDto
import com.melretro.data.productdetails.models.ProductDataDto
import com.melretro.data.productdetails.models.ProductDetailsDto
import com.melretro.data.promotions.models.OnSaleDateResponseDto
import com.melretro.data.search.models.SuggestionResponseDto
import com.melretro.data.search.productsearch.models.ProductSearchResponseDto
import com.melretro.data.stockinfo.model.StockInformationDto
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The catalog screens' calls to the shop API: search, products, stock, cart, AEM pages, promotions, stores. */
@Singleton
class CatalogRepository @Inject constructor(
    private val api: ApiClient,
    @ApplicationContext context: Context
) {
    private val preferences = context.getSharedPreferences("catalog", Context.MODE_PRIVATE)

    fun suggestions(query: String): SuggestionResponseDto = api.get("search/suggestions", mapOf("q" to query))

    /**
     * Map plus lets a "q" in parameters replace the query: search("milk", mapOf("q" to "tea"))
     * searches for tea.
     */
    fun search(query: String, parameters: Map<String, String> = emptyMap()): ProductSearchResponseDto =
        api.get("search/products", mapOf("q" to query) + parameters)

    /** The name of the category with [key]. */
    fun category(key: String): String = api.get<CategoriesResponseDto>("categories/$key").data.first().name

    fun product(sku: String): ProductDataDto = api.get<ProductDetailsDto>("products/$sku").productData

    /**
     * Sends one request per SKU, in order, and the first failure throws and drops the rest.
     */
    fun products(skus: List<String>): List<ProductDataDto> = skus.map { product(it) }

    /** Whether the product is in stock at the app's store (the default store). */
    fun inStock(sku: String): Boolean {
        val store = defaultMerchant().merchantId
        // A missing data list gives false. Any entry for the store counts unless its light is
        // exactly "red", so a null light means in stock.
        return api.get<StockInformationDto>("products/$sku/stock").data.orEmpty()
            .any { it.servicePointReference == store && it.availabilityTrafficLight != "red" }
    }

    /** The app's store (the default store) as "address, city". */
    fun defaultStore(): String {
        val id = defaultMerchant().merchantId
        // first throws NoSuchElementException when no store's id equals the merchant id.
        val store = api.get<List<Map<String, Any?>>>("stores").first { it["id"] == id }
        // A missing field prints as null, e.g. "null, Berlin".
        return "${store["address"]}, ${store["city"]}"
    }

    /**
     * first() throws when items is empty.
     */
    private fun defaultMerchant() = api.get<DefaultMerchantDto>("default-merchant").items.first().attributes

    /** Adds the product to the app's cart (made on first use for the default store); gives the cart's item count. */
    fun addToCart(sku: String, quantity: Int): Int {
        val item = AddCartItemRequestDto(AddCartItemRequestDetailDto(addCartItemRequestAttributesDto = AddCartItemRequestAttributesDto(sku, quantity, null, null)))
        // The first add makes three calls (merchant, new cart, item), and later adds make one.
        val cart: CartItemOperationResponseDto = api.post("carts/${cartId()}/items", item)
        return cart.cartResponseDetailDto.cartResponseAttributesDto.totalQuantityOfItems
    }

    /**
     * A cart is created only when no id is stored, and apply() saves the new id in the background.
     */
    private fun cartId(): String = preferences.getString(CART_ID, null) ?: run {
        val merchant = defaultMerchant()
        // A merchant without a defaultServiceType gets "pickup". Price mode, currency and country
        // are fixed values.
        val request = CartRequestDto(CartRequestDetailDto("carts", CartRequestAttributesDto(
            merchant.merchantId, merchant.defaultServiceType ?: "pickup", "GROSS_MODE", "USD", "US", null)))
        api.post<CartItemOperationResponseDto>("carts", request).cartResponseDetailDto.id
            .also { preferences.edit().putString(CART_ID, it).apply() }
    }

    /** The SKUs of an AEM page's configured product teasers, in page order. */
    fun aemPageProductIds(pagePath: String): List<String> {
        // trim('/') strips slashes at both ends, so "/home/deals/" requests aem/pages/home/deals.
        val page: AemComponentsResponseDto = api.get("aem/pages/${pagePath.trim('/')}")
        return page.data.content.flatMap { item ->
            val content = item.rootItem.root.items.content
            // Keys that have no item, or whose item is another component type, give null and are
            // dropped. The result keeps itemsOrder's order.
            content.itemsOrder.mapNotNull { content.items[it] as? ProductTeaserListConfiguredProductsDto }
        }.flatMap { it.productIds }
    }

    fun onSaleDates(): OnSaleDateResponseDto = api.get("promotions/on-sale-dates")

    /**
     * A missing data field or a non-string entry throws on the cast.
     */
    fun promotionProductIds(key: String): List<String> =
        (api.get<Map<String, Any>>("promotions/$key/products")["data"] as List<*>).map { it as String }

    /**
     * The token is sent as a Bearer Authorization header on this call only.
     */
    fun boughtProducts(accessToken: String): List<String> =
        api.get<BoughtProductsDto>("customer/bought-products", headers = mapOf("Authorization" to "Bearer $accessToken")).data.map { it.sku }

    fun stores(latitude: Double, longitude: Double): YextGeoSearchDto =
        api.get("store-locator", mapOf("lat" to latitude.toString(), "lng" to longitude.toString()))

    private companion object {
        const val CART_ID = "cartId"
    }
}
