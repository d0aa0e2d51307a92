/*
 * Walks a cart through its life on the carts endpoints: creation for merchant M-101 with pickup
 * service, adding, changing, substituting and deleting items, merchant selection, and the errors
 * returned for bad requests. Each test creates its own cart and puts its id into the later paths.
 * Item state is read from each response's included resources, keyed by SKU through items(), while
 * totals come from the cart attributes.
 */
package com.melretro.data.api

import com.melretro.data.cart.models.AddCartItemRequestAttributesDto
import com.melretro.data.cart.models.AddCartItemRequestDetailDto
import com.melretro.data.cart.models.AddCartItemRequestDto
import com.melretro.data.cart.models.CartIncludedItemDto
import com.melretro.data.cart.models.CartItemOperationResponseDto
import com.melretro.data.cart.models.CartRequestAttributesDto
import com.melretro.data.cart.models.CartRequestDetailDto
import com.melretro.data.cart.models.CartRequestDto
import com.melretro.data.cart.models.CartResponseDto
import com.melretro.data.cart.models.CartSubstitutionAttributesDto
import com.melretro.data.cart.models.CartSubstitutionDetailDto
import com.melretro.data.cart.models.CartSubstitutionItemDto
import com.melretro.data.cart.models.CartSubstitutionRequestDto
import com.melretro.data.service.model.MerchantFilterAddress
import com.melretro.data.service.model.MerchantRequestAttributesDto
import com.melretro.data.service.model.MerchantRequestDetailDto
import com.melretro.data.service.model.MerchantRequestDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartApiTest {

    private val api = apiClient()

    private fun createCart(): CartItemOperationResponseDto = api.post(
        "carts",
        CartRequestDto(CartRequestDetailDto("carts", CartRequestAttributesDto("M-101", "pickup", "GROSS_MODE", "USD", "US", null)))
    )

    /**
     * A null SKU with a quantity is the form used to patch an existing item. A null quantity is
     * used to provoke a 400.
     */
    private fun item(sku: String?, quantity: Int?) =
        AddCartItemRequestDto(AddCartItemRequestDetailDto(addCartItemRequestAttributesDto = AddCartItemRequestAttributesDto(sku, quantity, null, null)))

    /**
     * Missing included resources give an empty map, non-item resources are skipped, and if a SKU
     * repeats, the last entry wins.
     */
    private fun CartItemOperationResponseDto.items() =
        cartResponseIncludedDto.orEmpty().filterIsInstance<CartIncludedItemDto>().associate { it.data.sku to it.data }

    @Test
    fun cartIsCreatedFilledChangedAndEmptied() {
        val cartId = createCart().cartResponseDetailDto.id

        val added: CartItemOperationResponseDto = api.post("carts/$cartId/items", item("4088600123456", 2))
        // Quantity comes back as a string; a $4.98 subtotal for two units means $2.49 each.
        assertEquals("2", added.items().getValue("4088600123456").quantity)
        assertEquals("$4.98", added.cartResponseDetailDto.cartResponseAttributesDto.cartTotals.formattedSubtotal)
        api.post<CartItemOperationResponseDto>("carts/$cartId/items", item("4088600323450", 1))

        val changed: CartItemOperationResponseDto = api.patch("carts/$cartId/items/4088600123456", item(null, 5))
        assertEquals("5", changed.items().getValue("4088600123456").quantity)
        // Worked totals: 5 of the first item plus 1 of the second make 6 items, and 5 × $2.49 +
        // $0.59 = $13.04. The $0.59 second price is confirmed by the subtotal after the delete.
        assertEquals(6, changed.cartResponseDetailDto.cartResponseAttributesDto.totalQuantityOfItems)
        assertEquals("$13.04", changed.cartResponseDetailDto.cartResponseAttributesDto.cartTotals.formattedSubtotal)

        val substituted: CartItemOperationResponseDto = api.patch(
            "carts/$cartId/item-substitutions",
            CartSubstitutionRequestDto(CartSubstitutionDetailDto(
                cartSubstitutesAttributesDto = CartSubstitutionAttributesDto(listOf(CartSubstitutionItemDto("4088600323450", false, null)))
            ))
        )
        assertEquals(false, substituted.items().getValue("4088600323450").isReplaceable)

        // After the first item is deleted, only the second remains: the subtotal drops to $0.59,
        // and the carts list reports one unique item for this cart.
        api.delete("carts/$cartId/items/4088600123456")
        val after: CartItemOperationResponseDto = api.get("carts/$cartId")
        assertEquals(setOf("4088600323450"), after.items().keys)
        assertEquals("$0.59", after.cartResponseDetailDto.cartResponseAttributesDto.cartTotals.formattedSubtotal)

        val all: CartResponseDto = api.get("carts")
        assertEquals(1, all.cartResponseDetailDto.single { it.id == cartId }.cartResponseAttributesDto.totalUniqueItems)
    }

    @Test
    fun merchantSelectionIsKeptOnTheCart() {
        val cartId = createCart().cartResponseDetailDto.id
        val selected: CartItemOperationResponseDto = api.patch(
            "carts/$cartId/merchant-selections",
            MerchantRequestDto(MerchantRequestDetailDto("merchant-selections",
                MerchantRequestAttributesDto("M-102", "delivery", MerchantFilterAddress("742 Evergreen Ter", "62704"))))
        )
        val attributes = api.get<CartItemOperationResponseDto>("carts/$cartId").cartResponseDetailDto.cartResponseAttributesDto
        // Equality with a later GET shows the selection is stored, not just echoed; the merchant,
        // service type and address all carry over.
        assertEquals(selected.cartResponseDetailDto.cartResponseAttributesDto, attributes)
        assertEquals("M-102", attributes.merchantReference)
        assertEquals("delivery", attributes.merchantSelection!!.serviceType)
        assertEquals("742 Evergreen Ter", attributes.merchantSelection!!.addressDto!!.address)
    }

    @Test
    fun badCartRequestsGetErrorBodies() {
        val cartId = createCart().cartResponseDetailDto.id
        val items = "carts/$cartId/items"
        // An unknown SKU gives 422 with the SKU named in the error detail. A missing quantity
        // gives 400 and a zero quantity 422.
        val unknownSku = failure { api.post<CartItemOperationResponseDto>(items, item("0000", 1)) }
        assertEquals(422, unknownSku.code)
        assertEquals(422, unknownSku.error!!.errors.single().status)
        assertTrue(unknownSku.error!!.errors.single().detail!!.contains("0000"))
        assertEquals(400, failure { api.post<CartItemOperationResponseDto>(items, item("4088600123456", null)) }.code)
        assertEquals(422, failure { api.post<CartItemOperationResponseDto>(items, item("4088600123456", 0)) }.code)

        val unknownMerchant = MerchantRequestDto(
            MerchantRequestDetailDto("merchant-selections", MerchantRequestAttributesDto("M-999", "pickup", null))
        )
        val badMerchant = failure { api.patch<CartItemOperationResponseDto>("carts/$cartId/merchant-selections", unknownMerchant) }
        assertEquals(422, badMerchant.code)
        // The rejected merchant leaves the cart on M-101, and none of the failed adds put an item
        // into it.
        val cart = api.get<CartItemOperationResponseDto>("carts/$cartId")
        assertEquals("M-101", cart.cartResponseDetailDto.cartResponseAttributesDto.merchantReference)
        assertTrue(cart.items().isEmpty())

        // An unknown cart and an item that is not in the cart both give 404; for the delete, the
        // status is read from the error body.
        assertEquals(404, failure { api.get<CartItemOperationResponseDto>("carts/cart-0") }.code)
        assertEquals(404, failure { api.patch<CartItemOperationResponseDto>("$items/4088600123456", item(null, 3)) }.code)
        assertEquals(404, failure { api.delete("$items/4088600123456") }.error!!.errors.single().status)
    }
}
