/*
 * Exercises the order, app-settings, customer and sign-in endpoints through the client from
 * apiClient, parsing each response into its DTO. Signed-in calls depend on signIn exchanging a
 * code for tokens; the access token then goes into the Bearer header that bearer builds. Calls
 * expected to fail go through failure, whose result exposes the HTTP status as code and, where
 * checked, the error body's errors list.
 */
package com.melretro.data.api

import com.bribevex.aldiauthentication.data.model.ciam.CiamFavouriteStoreDto
import com.bribevex.aldiauthentication.data.model.ciam.CiamLoginResponseDto
import com.bribevex.aldiauthentication.data.model.ciam.SaveSelectedMerchantRequestDto
import com.bribevex.aldiauthentication.data.model.ciam.SaveSelectedMerchantResponseDto
import com.bribevex.aldiauthentication.data.model.ciam.UserInfoResponseDto
import com.bribevex.aldiauthentication.data.model.cookie.AuthCookiesRequestAttributesDto
import com.bribevex.aldiauthentication.data.model.cookie.AuthCookiesRequestDataDto
import com.bribevex.aldiauthentication.data.model.cookie.AuthCookiesRequestDto
import com.bribevex.aldiauthentication.data.model.cookie.AuthCookiesResponseDto
import com.bribevex.aldiauthentication.data.repository.refreshtoken.RefreshTokenRequestDto
import com.bribevex.aldiauthentication.data.repository.refreshtoken.RefreshTokenResponseDto
import com.melretro.data.dto.BoughtProductsDto
import com.melretro.data.dto.CustomerResponseDto
import com.melretro.data.dto.ForceInAppUpdateDto
import com.melretro.data.dto.MaintenanceDto
import com.melretro.data.dto.SoftInAppUpdateDto
import com.melretro.data.orders.models.OrderDetailsResponseDto
import com.melretro.data.orders.models.OrdersResponseDto
import com.melretro.data.orders.models.ServiceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountApiTest {

    private val api = apiClient()

    /**
     * The request has no body and passes the code in the parameter map; "code-jane" is accepted,
     * while "nope" gets 400 further down.
     */
    private fun signIn(): CiamLoginResponseDto = api.post("auth/token", null, mapOf("code" to "code-jane"))

    private fun bearer(token: String) = mapOf("Authorization" to "Bearer $token")

    @Test
    fun ordersAndOrderDetails() {
        val orders: OrdersResponseDto = api.get("orders")
        assertEquals(listOf("ORD-1001", "ORD-1002"), orders.data.map { it.id })
        assertEquals(ServiceType.DELIVERY, orders.data[1].serviceType)
        // Two orders and a pagination total of 2 show that the meta matches the data; the second
        // order is a delivery and carries a shipping address.
        assertEquals(2, orders.meta.pagination!!.totalCount)

        val details = api.get<OrderDetailsResponseDto>("orders/ORD-1002").data
        assertEquals("742 Evergreen Ter", details.shippingAddress!!.address1)
        assertEquals(404, failure { api.get<OrderDetailsResponseDto>("orders/ORD-0") }.code)
    }

    @Test
    fun appSettingsAndTheSignedInCustomer() {
        assertFalse(api.get<ForceInAppUpdateDto>("app/force-update").updateRequired)
        assertTrue(api.get<SoftInAppUpdateDto>("app/soft-update").updateAvailable)
        assertFalse(api.get<MaintenanceDto>("app/maintenance").isMaintenance)

        val headers = bearer(signIn().accessToken)
        assertEquals("jane.doe@example.test", api.get<CustomerResponseDto>("customer", headers = headers).data.customer.email)
        assertEquals(listOf("4088600123456", "4088600323450"),
            api.get<BoughtProductsDto>("customer/bought-products", headers = headers).data.map { it.sku })
        // Without the Bearer header the customer call gets 401, both as the HTTP status and as the
        // status inside the error body.
        val anonymous = failure { api.get<CustomerResponseDto>("customer") }
        assertEquals(401, anonymous.code)
        assertEquals(401, anonymous.error!!.errors.single().status)
    }

    @Test
    fun signInCookiesAndRefresh() {
        val tokens = signIn()
        assertEquals("Jane Doe", api.get<UserInfoResponseDto>("auth/userinfo", headers = bearer(tokens.accessToken)).name)
        val saved: SaveSelectedMerchantResponseDto = api.patch("auth/userinfo/favourite-store",
            SaveSelectedMerchantRequestDto(CiamFavouriteStoreDto("M-102")), bearer(tokens.accessToken))
        assertTrue(saved.success)
        // Only a known store can be saved as favourite: M-102 succeeds, while M-999 is rejected
        // with 422.
        assertEquals(422, failure {
            api.patch<SaveSelectedMerchantResponseDto>("auth/userinfo/favourite-store",
                SaveSelectedMerchantRequestDto(CiamFavouriteStoreDto("M-999")), bearer(tokens.accessToken))
        }.code)

        // The cookie exchange needs all three tokens from sign-in, with the id token asserted
        // non-null. It echoes the access token and points the redirect at the cart under the API
        // base URL.
        val cookies: AuthCookiesResponseDto = api.post("auth/cookies", AuthCookiesRequestDto(AuthCookiesRequestDataDto(
            authCookiesRequestAttributesDto = AuthCookiesRequestAttributesDto(tokens.accessToken, tokens.refreshToken, tokens.idToken!!))))
        assertEquals(tokens.accessToken, cookies.authCookiesRequestAttributesDto!!.accessToken)
        assertEquals(apiBaseUrl() + "cart", cookies.authCookiesRequestAttributesDto!!.redirectUrl)

        // Refreshing issues a different access token, and userinfo accepts it for the same user.
        val refreshed: RefreshTokenResponseDto = api.post("auth/refresh", RefreshTokenRequestDto(tokens.refreshToken))
        assertNotEquals(tokens.accessToken, refreshed.accessToken)
        assertEquals("Jane", api.get<UserInfoResponseDto>("auth/userinfo", headers = bearer(refreshed.accessToken)).firstName)

        // Error cases: an unknown code gets 400 and an unknown refresh token 401. A cookie request
        // whose access token was never issued also gets 401, even with a valid refresh and id
        // token.
        assertEquals(400, failure { api.post<CiamLoginResponseDto>("auth/token", null, mapOf("code" to "nope")) }.code)
        assertEquals(401, failure { api.post<RefreshTokenResponseDto>("auth/refresh", RefreshTokenRequestDto("rt-unknown")) }.code)
        assertEquals(401, failure {
            api.post<AuthCookiesResponseDto>("auth/cookies", AuthCookiesRequestDto(AuthCookiesRequestDataDto(
                authCookiesRequestAttributesDto = AuthCookiesRequestAttributesDto("at-x", tokens.refreshToken, tokens.idToken!!))))
        }.code)
    }
}
