/*
 * Pins the JsonDataException messages that the app's Moshi gives for bad input, plus one
 * successful read of an included resource. failure builds an adapter from provideMoshi for the
 * class, expects the read to throw and returns the message. Each test then matches a prefix or
 * substring, leaving the rest of the message, such as the JSON path, unchecked.
 */
package com.melretro.data

import com.bribevex.aldionboarding.data.dto.OnboardingPageItemDto
import com.melretro.data.aemcontent.models.MainContent
import com.melretro.data.di.MoshiModule
import com.melretro.data.merchant.model.MerchantDto
import com.melretro.data.productdetails.models.ConcreteProducts
import com.melretro.data.productdetails.models.ProductDetailsPageDto
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonAdapterErrorsTest {

    private val moshi = MoshiModule.provideMoshi()

    private fun <T> failure(type: Class<T>, json: String): String =
        assertThrows(JsonDataException::class.java) { moshi.adapter(type).fromJson(json) }.message!!

    @Test
    fun missingRequiredFieldFails() {
        val message = failure(
            OnboardingPageItemDto::class.java,
            """{"subtitle":"s","title":"t","type":"image"}""",
        )
        assertTrue(message, message.startsWith("Required value 'url' missing"))
    }

    @Test
    fun jsonNullForNonNullFieldFails() {
        val message = failure(
            OnboardingPageItemDto::class.java,
            """{"subtitle":"s","title":null,"type":"image","url":"u"}""",
        )
        assertTrue(message, message.startsWith("Non-null value 'title' was null"))
    }

    @Test
    fun unknownMerchantTypeFails() {
        val message = failure(
            MerchantDto::class.java,
            """{"id":"M","address":"a","city":"c","countryIsoCode":"US","regionIsoCode":"IL","zipCode":"1","type":"x"}""",
        )
        // An unknown merchant type is not reported as such: MerchantTypeJsonAdapter yields null
        // for "x", and the read fails on the non-null type field instead.
        assertTrue(message, message.startsWith("Non-null value 'type' was null"))
    }

    @Test
    fun unknownPolymorphicLabelFails() {
        val component = failure(
            MainContent::class.java,
            """{":items":{"a":{":type":"nope"}},":itemsOrder":["a"]}""",
        )
        // With no default subtype registered, an unknown label fails with a message naming the
        // label key and the value found.
        assertTrue(component, component.contains("for key ':type' but found 'nope'"))
        val included = failure(
            ProductDetailsPageDto::class.java,
            """{"data":[],"included":[{"type":"nope","attributes":{}}]}""",
        )
        assertTrue(included, included.contains("for key 'type' but found 'nope'"))
    }

    @Test
    fun includedResourcesAreReadByTheirApiLabels() {
        val page = moshi.adapter(ProductDetailsPageDto::class.java)
            .fromJson("""{"data":[],"included":[{"type":"concrete-products","attributes":{}}]}""")!!
        // "concrete-products" is IncludedType.CONCRETE_PRODUCTS.apiName, the label registered for
        // ConcreteProducts.
        assertTrue(page.included!!.single() is ConcreteProducts)
    }
}
