/*
 * Builds the Moshi instance provided to the singleton component, adding hand-registered adapters
 * to the generated ones. Two LinkJsonAdapterFactory instances read the two Link hierarchies, each
 * from an Empty fallback and an ordered list of key sets paired with subtypes. Four
 * PolymorphicJsonAdapterFactory instances choose a subtype from a label field: BannerItem and
 * AemComponent use ":type", and the two JSON:API included bases use "type", taking their labels
 * from each enum's apiName. JsonAdapterErrorsTest calls provideMoshi directly, outside Hilt.
 */
package com.melretro.data.di

import com.melretro.data.aemcontent.models.AemComponent
import com.melretro.data.aemcontent.models.ComponentPlaceholderDto
import com.melretro.data.aemcontent.models.ContentImageDto
import com.melretro.data.aemcontent.models.ContentTitleDto
import com.melretro.data.aemcontent.models.ExperienceFragmentDto
import com.melretro.data.aemcontent.models.HeroTeaserDto
import com.melretro.data.aemcontent.models.HeroTeaserSliderDto
import com.melretro.data.aemcontent.models.Link
import com.melretro.data.aemcontent.models.NotificationBannerDto
import com.melretro.data.aemcontent.models.OverlayBoxTeaserDto
import com.melretro.data.aemcontent.models.ProductCategoryTeaserDto
import com.melretro.data.aemcontent.models.ProductTeaserListConfiguredCategoryDto
import com.melretro.data.aemcontent.models.ProductTeaserListConfiguredProductsDto
import com.melretro.data.aemcontent.models.SuperBannerTeaserDto
import com.melretro.data.aemcontent.models.TargetComponentPlaceholderDto
import com.melretro.data.cart.models.CartIncludedConcreteProductDto
import com.melretro.data.cart.models.CartIncludedImageSetsDto
import com.melretro.data.cart.models.CartIncludedItemDto
import com.melretro.data.cart.models.CartResponseIncludedDto
import com.melretro.data.cart.models.IncludedResourceType
import com.melretro.data.home.models.BannerItem
import com.melretro.data.home.models.ComponentPlaceholderDto as HomeComponentPlaceholderDto
import com.melretro.data.home.models.ExperienceFragmentDto as HomeExperienceFragmentDto
import com.melretro.data.home.models.HeroTeaserDto as HomeHeroTeaserDto
import com.melretro.data.home.models.HeroTeaserSliderDto as HomeHeroTeaserSliderDto
import com.melretro.data.home.models.Link as HomeLink
import com.melretro.data.home.models.NotificationBannerDto as HomeNotificationBannerDto
import com.melretro.data.home.models.OverlayBoxTeaserDto as HomeOverlayBoxTeaserDto
import com.melretro.data.home.models.ProductCategoryTeaserDto as HomeProductCategoryTeaserDto
import com.melretro.data.home.models.ProductTeaserListConfiguredCategoryDto as HomeProductTeaserListConfiguredCategoryDto
import com.melretro.data.home.models.ProductTeaserListConfiguredProductsDto as HomeProductTeaserListConfiguredProductsDto
import com.melretro.data.home.models.SuperBannerTeaserDto as HomeSuperBannerTeaserDto
import com.melretro.data.home.models.TargetComponentPlaceholderDto as HomeTargetComponentPlaceholderDto
import com.melretro.data.home.models.TitleDto as HomeTitleDto
import com.melretro.data.merchant.model.MerchantType
import com.melretro.data.productdetails.models.ConcreteProductImageSets
import com.melretro.data.productdetails.models.ConcreteProducts
import com.melretro.data.productdetails.models.Included
import com.melretro.data.productdetails.models.IncludedType
import com.melretro.data.productdetails.models.ProductOfferPrices
import com.melretro.util.LinkJsonAdapterFactory
import com.melretro.util.MerchantTypeJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's one Moshi: the generated adapters are found by name; registered here are the merchant
 * type, the two sealed links, the page components (picked by ":type") and the JSON:API included
 * resources (picked by "type"). An unknown label fails the read.
 */
@Module
@InstallIn(SingletonComponent::class)
object MoshiModule {

    /**
     * A polymorphic factory answers only for its exact base class and hands each subtype to that
     * subtype's own adapter once the label is read. Because of that, BannerItem and AemComponent
     * can share "title" and the other labels while mapping them to different classes, and
     * "concrete-products" can serve both included bases. Within one factory a label may appear
     * once, since withSubtype rejects duplicates. The content link list differs from the home one
     * only by CuratedPlp, keyed by url together with localPath and placed ahead of the url-only
     * External entry.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(MerchantType::class.java, MerchantTypeJsonAdapter())
        .add(
            LinkJsonAdapterFactory(
                Link::class.java, Link.Empty, listOf(
                    setOf("productId") to Link.Product::class.java,
                    setOf("categoryId") to Link.ProductCategory::class.java,
                    setOf("mobileAppNativeViewKey") to Link.DeepLink::class.java,
                    setOf("path") to Link.Internal::class.java,
                    setOf("url", "localPath") to Link.CuratedPlp::class.java,
                    setOf("url") to Link.External::class.java,
                )
            )
        )
        .add(
            LinkJsonAdapterFactory(
                HomeLink::class.java, HomeLink.Empty, listOf(
                    setOf("productId") to HomeLink.Product::class.java,
                    setOf("categoryId") to HomeLink.ProductCategory::class.java,
                    setOf("mobileAppNativeViewKey") to HomeLink.DeepLink::class.java,
                    setOf("path") to HomeLink.Internal::class.java,
                    setOf("url") to HomeLink.External::class.java,
                )
            )
        )
        .add(
            PolymorphicJsonAdapterFactory.of(BannerItem::class.java, ":type")
                .withSubtype(HomeTitleDto::class.java, "title")
                .withSubtype(HomeComponentPlaceholderDto::class.java, "componentplaceholder")
                .withSubtype(HomeExperienceFragmentDto::class.java, "experiencefragment")
                .withSubtype(HomeHeroTeaserDto::class.java, "heroteaser")
                .withSubtype(HomeHeroTeaserSliderDto::class.java, "heroteaserslider")
                .withSubtype(HomeNotificationBannerDto::class.java, "notificationbanner")
                .withSubtype(HomeOverlayBoxTeaserDto::class.java, "overlayboxteaser")
                .withSubtype(HomeProductCategoryTeaserDto::class.java, "productcategoryteaser")
                .withSubtype(HomeProductTeaserListConfiguredCategoryDto::class.java, "productteaserlistcategory")
                .withSubtype(HomeProductTeaserListConfiguredProductsDto::class.java, "productteaserlistproducts")
                .withSubtype(HomeSuperBannerTeaserDto::class.java, "superbannerteaser")
                .withSubtype(HomeTargetComponentPlaceholderDto::class.java, "targetcomponentplaceholder")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(AemComponent::class.java, ":type")
                .withSubtype(ContentTitleDto::class.java, "title")
                .withSubtype(ContentImageDto::class.java, "image")
                .withSubtype(ComponentPlaceholderDto::class.java, "componentplaceholder")
                .withSubtype(ExperienceFragmentDto::class.java, "experiencefragment")
                .withSubtype(HeroTeaserDto::class.java, "heroteaser")
                .withSubtype(HeroTeaserSliderDto::class.java, "heroteaserslider")
                .withSubtype(NotificationBannerDto::class.java, "notificationbanner")
                .withSubtype(OverlayBoxTeaserDto::class.java, "overlayboxteaser")
                .withSubtype(ProductCategoryTeaserDto::class.java, "productcategoryteaser")
                .withSubtype(ProductTeaserListConfiguredCategoryDto::class.java, "productteaserlistcategory")
                .withSubtype(ProductTeaserListConfiguredProductsDto::class.java, "productteaserlistproducts")
                .withSubtype(SuperBannerTeaserDto::class.java, "superbannerteaser")
                .withSubtype(TargetComponentPlaceholderDto::class.java, "targetcomponentplaceholder")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(Included::class.java, "type")
                .withSubtype(ConcreteProducts::class.java, IncludedType.CONCRETE_PRODUCTS.apiName)
                .withSubtype(ProductOfferPrices::class.java, IncludedType.PRODUCT_OFFER_PRICES.apiName)
                .withSubtype(ConcreteProductImageSets::class.java, IncludedType.CONCRETE_PRODUCT_IMAGE_SETS.apiName)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(CartResponseIncludedDto::class.java, "type")
                .withSubtype(CartIncludedItemDto::class.java, IncludedResourceType.CART_ITEMS.apiName)
                .withSubtype(CartIncludedConcreteProductDto::class.java, IncludedResourceType.CONCRETE_PRODUCTS.apiName)
                .withSubtype(CartIncludedImageSetsDto::class.java, IncludedResourceType.CONCRETE_PRODUCT_IMAGE_SETS.apiName)
        )
        .build()
}
