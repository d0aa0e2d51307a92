/*
 * Wraps the shop API endpoints the store-choosing flow needs. Every public call runs its request
 * through io on the IO dispatcher and unwraps the answer to the one piece callers use. Store
 * searches build a query string with searchUrl and map each answer entry to a Merchant, dropping
 * entries that cannot be mapped. save first creates or updates the cart's merchant selection, then
 * writes the favourite store only when a token is given, and returns the cart id only after both
 * steps succeed. Several calls take the first item of a list and throw when the list is empty, so
 * callers wrap them in runCatching.
 */
package com.melretro.ui.merchant

import com.bribevex.aldiauthentication.data.model.ciam.CiamFavouriteStoreDto
import com.bribevex.aldiauthentication.data.model.ciam.SaveSelectedMerchantRequestDto
import com.bribevex.aldiauthentication.data.model.ciam.SaveSelectedMerchantResponseDto
import com.melretro.data.api.ApiClient
import com.melretro.data.cart.models.CartItemOperationResponseDto
import com.melretro.data.cart.models.CartRequestAttributesDto
import com.melretro.data.cart.models.CartRequestDetailDto
import com.melretro.data.cart.models.CartRequestDto
import com.melretro.data.cart.models.CartResponseDetailDto
import com.melretro.data.deliverysearch.models.AddressSuggestionDto
import com.melretro.data.deliverysearch.models.DeliveryFullAddressAttributesDto
import com.melretro.data.deliverysearch.models.DeliveryFullAddressesDto
import com.melretro.data.deliverysearch.models.DeliverySearchSuggestionsDto
import com.melretro.data.dto.AddressDto
import com.melretro.data.dto.DefaultMerchantAttributes
import com.melretro.data.dto.DefaultMerchantDto
import com.melretro.data.dto.MerchantsDto
import com.melretro.data.location.model.UserLocationAttributesDto
import com.melretro.data.location.model.UserLocationResponseDto
import com.melretro.data.merchant.model.MerchantType
import com.melretro.data.service.model.MerchantFilterAddress
import com.melretro.data.service.model.MerchantRequestAttributesDto
import com.melretro.data.service.model.MerchantRequestDetailDto
import com.melretro.data.service.model.MerchantRequestDto
import com.melretro.data.stockinfo.model.StockDataDto
import com.melretro.data.stockinfo.model.StockInformationDto
import com.melretro.ui.merchant.models.Merchant
import com.melretro.ui.merchant.models.toMerchant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** The merchant flow's calls to the shop API: services, stores, addresses, stock, and saving the chosen store. */
class MerchantRepository @Inject constructor(private val api: ApiClient) {

    /**
     * Takes the first item of the default-merchant answer, so an empty item list throws
     * NoSuchElementException.
     */
    suspend fun services(): DefaultMerchantAttributes = io { api.get<DefaultMerchantDto>("default-merchant").items.first().attributes }

    /** Stores near [lat]/[lng] (within the server's default radius unless [all]), nearest first. */
    suspend fun nearby(lat: Double, lng: Double, type: MerchantType, all: Boolean = false): List<Merchant> =
        merchants(searchUrl(mapOf("lat" to lat.toString(), "lng" to lng.toString()), type, all), type)

    /** Stores from a ready-made search URL below the API base (e.g. [searchUrl]). */
    suspend fun merchants(url: String, type: MerchantType): List<Merchant> =
        io { api.get<MerchantsDto>(url).data.orEmpty().mapNotNull { it.toMerchant(type) } }

    /**
     * The coordinates are sent as query parameters through toString, so 40.5 becomes "40.5".
     * first() throws when the data list is empty.
     */
    suspend fun userLocation(lat: Double, lng: Double): UserLocationAttributesDto = io {
        api.get<UserLocationResponseDto>("user-location", mapOf("lat" to lat.toString(), "lng" to lng.toString()))
            .data.first().userLocationAttributesDto
    }

    /**
     * Flattens the suggestion lists of every answer entry into one list and keeps the server's
     * order.
     */
    suspend fun suggestions(query: String): List<AddressSuggestionDto> = io {
        api.get<DeliverySearchSuggestionsDto>("delivery-addresses/suggestions", mapOf("q" to query))
            .deliverySearchSuggestionsDto.flatMap { it.deliverySearchSuggestionsAttributesDto.addressSuggestionsDto }
    }

    /**
     * The id goes into the path without encoding. first() throws on an empty list, and !! throws
     * NullPointerException when the attributes are absent.
     */
    suspend fun fullAddress(id: String): DeliveryFullAddressAttributesDto = io {
        api.get<DeliveryFullAddressesDto>("delivery-addresses/$id").deliveryFullAddressDtoList.first().deliveryFullAddressAttributesDto!!
    }

    /**
     * A missing data list gives an empty list rather than an error.
     */
    suspend fun stock(sku: String): List<StockDataDto> = io { api.get<StockInformationDto>("products/$sku/stock").data.orEmpty() }

    /**
     * Used by callers to read the cart's current store and merchant selection.
     */
    suspend fun cart(cartId: String): CartResponseDetailDto = io { api.get<CartItemOperationResponseDto>("carts/$cartId").cartResponseDetailDto }

    /**
     * Stores [merchantId] with [serviceType] and [address] as the cart's merchant selection (a new cart when [cartId] is
     * null; an existing cart's selection takes the address's street and zip code) and, when signed in ([token]), as the
     * favourite store. Returns the cart's id.
     */
    suspend fun save(cartId: String?, merchantId: String, serviceType: String, address: AddressDto?, token: String?): String = io {
        // With an existing cart, only the street and zip code of the address go into the filter. A
        // null address sends no filter at all.
        val id = if (cartId != null) {
            val filter = address?.let { MerchantFilterAddress(it.address, it.zipCode) }
            val body = MerchantRequestDto(MerchantRequestDetailDto("merchant-selections", MerchantRequestAttributesDto(merchantId, serviceType, filter)))
            api.patch<CartItemOperationResponseDto>("carts/$cartId/merchant-selections", body).cartResponseDetailDto.id
        } else {
            // Without a cart, a new cart is posted with the full address and fixed mode, currency
            // and country values.
            val attributes = CartRequestAttributesDto(merchantId, serviceType, "GROSS_MODE", "USD", "US", address)
            api.post<CartItemOperationResponseDto>("carts", CartRequestDto(CartRequestDetailDto("carts", attributes))).cartResponseDetailDto.id
        }
        // This step runs only after the cart call has succeeded. If it fails, the cart keeps its
        // new selection, but the exception makes the caller treat the whole save as failed.
        if (token != null) {
            val body = SaveSelectedMerchantRequestDto(CiamFavouriteStoreDto(merchantId))
            val saved = api.patch<SaveSelectedMerchantResponseDto>("auth/userinfo/favourite-store", body, mapOf("Authorization" to "Bearer $token"))
            // check throws IllegalStateException when the server answers with success false.
            check(saved.success) { "The favourite store was not saved" }
        }
        id
    }

    /**
     * Moves the blocking API call off the caller's thread. Exceptions from block reach the caller
     * unchanged.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    /**
     * Empty query values are dropped, type is always added, and radius=all is added only when all
     * is true. Values are URL-encoded but keys are not. Order is kept: query keys first, then
     * type, then radius. For example, mapOf("zipCode" to "12345", "city" to "") gives
     * "merchant-search?zipCode=12345&type=" followed by the type text. A city of "New York" would
     * be sent as "New+York".
     */
    companion object {
        /** The store search below the API base; without coordinates by zip code and/or city. */
        fun searchUrl(query: Map<String, String>, type: MerchantType, all: Boolean = false): String =
            "merchant-search?" + (query.filterValues { it.isNotEmpty() } + ("type" to type.text) + (if (all) mapOf("radius" to "all") else emptyMap()))
                .map { (k, v) -> "$k=" + java.net.URLEncoder.encode(v, "UTF-8") }.joinToString("&")
    }
}
