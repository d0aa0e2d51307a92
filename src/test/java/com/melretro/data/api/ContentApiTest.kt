/*
 * Checks the content endpoints through apiClient: the home and page component trees, marketing
 * tiles, the more menu, the content index with its linked country config, Target offers and
 * onboarding. Component maps are keyed by id and paired with an itemsOrder list, and each entry is
 * cast to the DTO type its label selects. Home and page responses use different teaser types,
 * hence the aliased import.
 */
package com.melretro.data.api

import com.bribevex.aldionboarding.data.dto.OnboardingDto
import com.melretro.data.adobetarget.TargetContentHeroTeaserDto
import com.melretro.data.adobetarget.TargetNativeCartAbTestDto
import com.melretro.data.adobetarget.TargetTeaserCarouselDto
import com.melretro.data.aemcontent.models.AemComponentsResponseDto
import com.melretro.data.aemcontent.models.ContentTitleDto
import com.melretro.data.aemcontent.models.MarketingTilesResponseDto
import com.melretro.data.aemcontent.models.ProductTeaserListConfiguredProductsDto as AemProductTeaserListConfiguredProductsDto
import com.melretro.data.content.models.ContentCountrySpecificIndexResponseDto
import com.melretro.data.content.models.ContentIndexResponseDto
import com.melretro.data.home.models.HomeResponseDto
import com.melretro.data.home.models.ProductTeaserListConfiguredProductsDto
import com.melretro.data.home.models.TitleDto
import com.melretro.data.moremenu.models.MoreMenuResponseDto
import com.melretro.data.productdetails.models.ProductDetailsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentApiTest {

    private val api = apiClient()

    @Test
    fun homeAndContentPages() {
        // The home tree nests the components under data, the single content entry, rootItem and
        // root; items are looked up by the ids listed in itemsOrder.
        val home = api.get<HomeResponseDto>("aem/home").data.content.single().rootItem.root.items.content
        assertEquals(listOf("title_1", "products_1", "title_2"), home.itemsOrder)
        assertEquals("Weekly deals", (home.items.getValue("title_1") as TitleDto).title)
        val teaser = home.items.getValue("products_1") as ProductTeaserListConfiguredProductsDto
        // Teaser product ids are resolved through the products endpoint, which ties the home
        // content to catalog data.
        assertEquals(listOf("Whole Milk", "Sharp Cheddar Cheese"),
            teaser.productIds.map { api.get<ProductDetailsDto>("products/$it").productData.name })

        val page = api.get<AemComponentsResponseDto>("aem/pages/deals").data.content.single().rootItem.root.items.content
        assertEquals("This week's deals", (page.items.getValue(page.itemsOrder.first()) as ContentTitleDto).text)
        assertEquals(true, (page.items.getValue("products_1") as AemProductTeaserListConfiguredProductsDto).showPriceDrop)
        assertEquals(404, failure { api.get<AemComponentsResponseDto>("aem/pages/nope") }.code)

        val tiles = api.get<MarketingTilesResponseDto>("aem/marketing-tiles").data.marketingTiles.single()
        assertEquals(listOf("Milk", "Cheese"), tiles.subTiles!!.map { it.title })
    }

    @Test
    fun moreMenuAndContentIndex() {
        val menu = api.get<MoreMenuResponseDto>("aem/more-menu").moreMenuDataDto.moreMenuDto.children!!
        // Only the first and last top-level entries are checked; the last, Help, has its own
        // children.
        assertEquals(listOf("Weekly Ad", "Help"), listOf(menu.first().title, menu.last().title))
        assertEquals(listOf("Contact us", "Privacy policy"), menu.last().children!!.map { it.title })

        val index: ContentIndexResponseDto = api.get("content/index")
        // The config link from the index is used as the request path, so the country config is
        // found by following the index.
        val country: ContentCountrySpecificIndexResponseDto = api.get(index.links.config.link)
        assertEquals(listOf("en", "es"), country.data.languages.map { it.language })
    }

    @Test
    fun targetOffersAndOnboarding() {
        val hero: TargetContentHeroTeaserDto = api.get("target/offers/hero-teaser")
        assertEquals("Shop bananas", hero.link!!.linkTitle)
        assertEquals(listOf("4088600123456", "4088600223453"),
            api.get<TargetTeaserCarouselDto>("target/offers/teaser-carousel").recommendedItems.map { it.id })
        assertEquals(true, api.get<TargetNativeCartAbTestDto>("target/offers/native-cart").isNativeCartEnabled)
        // An unknown offer name gives 404, while the native cart flag comes back enabled.
        assertEquals(404, failure { api.get<TargetContentHeroTeaserDto>("target/offers/none") }.code)

        val onboarding: OnboardingDto = api.get("onboarding")
        assertEquals(listOf("Welcome", "Weekly deals"), onboarding.pages.map { it.title })
        // Every onboarding page image is served under the API base URL.
        assertTrue(onboarding.pages.all { it.url.startsWith(apiBaseUrl() + "images/") })
    }
}
