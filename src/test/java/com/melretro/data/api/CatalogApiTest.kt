/*
 * Checks the catalog endpoints through apiClient: the category tree, suggestions and both product
 * search versions, product details with a downloadable image, per-store stock and unavailable
 * products, and on-sale-date promotions. Query parameters go in the map argument to get, and
 * failing calls are read through failure.
 */
package com.melretro.data.api

import com.melretro.data.category.models.CategoriesResponseDto
import com.melretro.data.productdetails.models.ProductDetailsDto
import com.melretro.data.promotions.models.OnSaleDateResponseDto
import com.melretro.data.search.catalogsearchproduct.models.ProductSearchResponseDtoV2
import com.melretro.data.search.models.SuggestionResponseDto
import com.melretro.data.search.productsearch.models.ProductSearchResponseDto
import com.melretro.data.stockinfo.model.StockInformationDto
import com.melretro.data.unavailableproducts.model.UnavailableProductsDto
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogApiTest {

    private val api = apiClient()

    @Test
    fun categoriesAreATree() {
        val all: CategoriesResponseDto = api.get("categories")
        assertEquals(listOf("dairy", "produce", "bakery"), all.data.map { it.categoryKey })
        // The first top-level category, dairy, holds milk and cheese as children, and a single
        // category can be fetched by its key.
        assertEquals(listOf("milk", "cheese"), all.data.first().children.map { it.categoryKey })
        assertEquals("Cheese", api.get<CategoriesResponseDto>("categories/cheese").data.single().name)
    }

    @Test
    fun searchFiltersTheProductsByTheQuery() {
        val suggestions: SuggestionResponseDto = api.get("search/suggestions", mapOf("q" to "milk"))
        assertEquals(listOf("whole milk", "chocolate milk"), suggestions.data.completions)
        assertTrue(suggestions.data.categories!!.any { it.categoryKey == "milk" })

        // The two-word query matches two products, and the pagination total agrees with the list.
        val v1: ProductSearchResponseDto = api.get("search/products", mapOf("q" to "meadow valley"))
        assertEquals(listOf("4088600123456", "4088600123463"), v1.data.map { it.sku })
        assertEquals(2, v1.meta.pagination.totalCount)

        val v2: ProductSearchResponseDtoV2 = api.get("catalog-search/products", mapOf("q" to "cheddar"))
        val cheddar = v2.data.single()
        assertEquals("4088600223453", cheddar.productConcreteSku)
        assertEquals("$2.79", cheddar.price.formattedPrice)
        // v2 search returns concrete SKUs with formatted prices, and its image URLs point under
        // the API base URL.
        assertTrue(cheddar.image!!.externalUrlLarge!!.startsWith(apiBaseUrl() + "images/"))

        // A query with no match returns an empty list, while leaving out q entirely is a 400 with
        // the status repeated in the error body.
        assertEquals(0, api.get<ProductSearchResponseDtoV2>("catalog-search/products", mapOf("q" to "caviar")).data.size)
        val noQuery = failure { api.get<ProductSearchResponseDto>("search/products") }
        assertEquals(400, noQuery.code)
        assertEquals(400, noQuery.error!!.errors.single().status)
    }

    @Test
    fun productDetailsByIdAndUnknownIds() {
        val product = api.get<ProductDetailsDto>("products/4088600223453").productData
        assertEquals("Sharp Cheddar Cheese", product.name)
        assertEquals("$3.19", product.price!!.wasPriceDisplay)
        // The asset URL is fetched with a plain client from ApiModule to prove the image is served
        // as PNG; use closes the response.
        val image = Request.Builder().url(product.assets!!.first().url).build()
        ApiModule.provideOkHttpClient().newCall(image).execute().use {
            assertEquals(200, it.code)
            assertEquals("image/png", it.header("Content-Type"))
        }

        val unknown = failure { api.get<ProductDetailsDto>("products/0000") }
        assertEquals(404, unknown.code)
        assertEquals("not-found", unknown.error!!.errors.single().code)
    }

    @Test
    fun stockAndUnavailableProductsPerStore() {
        val stock: StockInformationDto = api.get("products/4088600423457/stock")
        // Each store maps to a traffic light. The SKU marked red at M-101 is the one listed as
        // unavailable there, and the other requested SKU is not listed.
        assertEquals(mapOf("M-101" to "red", "M-102" to "green", "M-103" to "green"),
            stock.data!!.associate { it.servicePointReference to it.availabilityTrafficLight })

        val unavailable: UnavailableProductsDto =
            api.get("merchants/M-101/unavailable-products", mapOf("skus" to "4088600423457,4088600123456"))
        assertEquals(listOf("4088600423457"), unavailable.data.map { it.unavailableProductsDataAttributeDto!!.sku })
        assertEquals(404, failure { api.get<StockInformationDto>("products/0000/stock") }.code)
    }

    @Test
    fun onSaleDatePromotions() {
        val promotions = api.get<OnSaleDateResponseDto>("promotions/on-sale-dates").data.promotions!!
        // Promotions keep the server's order, and the from-date stays a plain string.
        assertEquals(listOf("wed-deals", "weekend"), promotions.map { it.key })
        assertEquals("2024-12-04", promotions.first().onSaleDateFrom)
    }
}
