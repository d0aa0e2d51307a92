/*
 * Exercises the store-facing endpoints of the app's API client against ShopServer under
 * Robolectric: merchant lists and lookups, the store locator, delivery address search and user
 * location. Each test calls api.get with a path and an optional query map, and then asserts on the
 * decoded DTOs. Failures surface as ApiException, and the failure helper checks their HTTP code
 * and parsed error body. The shared springfield query fixes the point that the server sorts and
 * filters by.
 */
package com.melretro.data.api

import com.melretro.data.deliverysearch.models.DeliveryFullAddressesDto
import com.melretro.data.deliverysearch.models.DeliverySearchSuggestionsDto
import com.melretro.data.dto.DefaultMerchantDto
import com.melretro.data.dto.MerchantsByIdDto
import com.melretro.data.dto.MerchantsDto
import com.melretro.data.dto.SupportedStoresDto
import com.melretro.data.dto.YextGeoSearchDto
import com.melretro.data.location.model.UserLocationResponseDto
import com.melretro.data.merchant.model.MerchantDto
import com.melretro.data.merchant.model.MerchantType
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreApiTest {

    private val api = apiClient()
    /**
     * Coordinates go out as query strings, and the server's merchant and store-locator answers
     * depend on them, so the expected ids and distances below hold only for this point.
     */
    private val springfield = mapOf("lat" to "39.80", "lng" to "-89.60")

    @Test
    fun merchantsNearestFirstAndById() {
        // The nearest merchant comes first and carries the smallest distance, so a change in the
        // server's ordering shows up as a mismatch in the id list.
        val near: MerchantsDto = api.get("merchants", springfield)
        assertEquals(listOf("M-101", "M-102", "M-103"), near.data!!.map { it.id })
        assertEquals("2.3 mi", near.data!!.first().distance)

        val byId = api.get<MerchantsByIdDto>("merchants/M-103").data!!.single()
        assertEquals("Chatham", byId.attributes!!.addresses!!.single().city)
        // An unknown id must end in ApiException with code 404 rather than an empty list.
        assertEquals(404, failure { api.get<MerchantsByIdDto>("merchants/M-999") }.code)

        // The endpoint answers with a top-level JSON array, so the List<MerchantDto> type is built
        // explicitly for Moshi to decode.
        val stores: List<MerchantDto> = api.get("stores", Types.newParameterizedType(List::class.java, MerchantDto::class.java))
        assertEquals(MerchantType.DELIVERY, stores.single { it.id == "M-102" }.type)
        assertEquals("M-101", api.get<DefaultMerchantDto>("default-merchant").items.single().attributes.merchantId)
        assertEquals(listOf("M-101", "M-102"), api.get<SupportedStoresDto>("supported-stores").merchantIds)
    }

    @Test
    fun storeLocatorKeepsStoresWithinTheRadius() {
        // With radius 7 only M-101 and M-102 remain, so the count, the names and the distance ids
        // must all agree in that order.
        val found: YextGeoSearchDto = api.get("store-locator", springfield + ("radius" to "7"))
        assertEquals(2, found.response.count)
        assertEquals(listOf("Springfield Main St", "Springfield West"), found.response.entities.map { it.locationName })
        assertEquals(listOf("M-101", "M-102"), found.response.distances.map { it.id })

        // A non-numeric latitude gives a 400, and the error body is parsed as well, with the same
        // status in its single error entry.
        val bad = failure { api.get<YextGeoSearchDto>("store-locator", mapOf("lat" to "north", "lng" to "1")) }
        assertEquals(400, bad.code)
        assertEquals(400, bad.error!!.errors.single().status)
    }

    @Test
    fun deliveryAddressesAndUserLocation() {
        // The query "main st" matches only a1 and a3, and the last suggestion's id is then used to
        // fetch the full address.
        val suggestions: DeliverySearchSuggestionsDto = api.get("delivery-addresses/suggestions", mapOf("q" to "main st"))
        val found = suggestions.deliverySearchSuggestionsDto.single().deliverySearchSuggestionsAttributesDto.addressSuggestionsDto
        assertEquals(listOf("a1", "a3"), found.map { it.id })

        val full: DeliveryFullAddressesDto = api.get("delivery-addresses/${found.last().id}")
        assertEquals("Chatham", full.deliveryFullAddressDtoList.single().deliveryFullAddressAttributesDto!!.city)
        assertEquals(404, failure { api.get<DeliveryFullAddressesDto>("delivery-addresses/a9") }.code)

        val location: UserLocationResponseDto = api.get("user-location", mapOf("lat" to "39.771", "lng" to "-89.681"))
        assertEquals("Evergreen Ter", location.data.single().userLocationAttributesDto.streetName)
    }
}
