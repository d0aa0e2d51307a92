/*
 * Converts Product to and from a JSON object with thirteen keys. fromJson reads each key into a
 * nullable local chosen by its index in options. It hands nested objects to the ProductImageDto,
 * ProductPriceDto, SalesUnitDto and PackagingUnitDto adapters from the same Moshi instance. After
 * endObject it builds the Product, throwing for any of the five required fields that is absent.
 * toJson writes every key, optional ones included, in the order of options, and unknown keys are
 * skipped on read.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.melretro.data.dto.ProductPriceDto
import com.melretro.data.search.models.PackagingUnitDto
import com.melretro.data.search.models.ProductImageDto
import com.melretro.data.search.models.SalesUnitDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("unused", "MemberVisibilityCanBePrivate", "FunctionName")
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * This order fixes which index each branch of fromJson handles, from 0 for name through 12 for
     * packagingUnit, so inserting a key mid-list shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "image", "price",
            "productConcreteSku", "quantityInterval", "quantityMax", "quantityMin",
            "randomWeightType", "urlSlugText", "brandName", "formattedUnitContent", "salesUnit",
            "packagingUnit")

    /**
     * Shared by name, productConcreteSku and urlSlugText, and null-checked at each use, unlike
     * nullableStringAdapter, which is built for the same String class but used unchecked.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val productImageDtoAdapter: JsonAdapter<ProductImageDto> =
            moshi.adapter(ProductImageDto::class.java, emptySet(), "image")

    private val productPriceDtoAdapter: JsonAdapter<ProductPriceDto> =
            moshi.adapter(ProductPriceDto::class.java, emptySet(), "price")

    /**
     * Built on the boxed Integer type to match the Int? quantity fields, while intAdapter uses the
     * primitive type for the required randomWeightType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "quantityInterval")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "randomWeightType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "brandName")

    private val salesUnitDtoAdapter: JsonAdapter<SalesUnitDto> =
            moshi.adapter(SalesUnitDto::class.java, emptySet(), "salesUnit")

    /**
     * salesUnit and packagingUnit, like image, are stored as read with no null check.
     */
    private val packagingUnitDtoAdapter: JsonAdapter<PackagingUnitDto> =
            moshi.adapter(PackagingUnitDto::class.java, emptySet(), "packagingUnit")

    /**
     * For required fields, a null local after the loop can only mean the key was absent, since an
     * explicit null throws inside the loop; for optional fields it means either case.
     */
    override fun fromJson(reader: JsonReader): Product {
        var name: String? = null
        var image: ProductImageDto? = null
        var price: ProductPriceDto? = null
        var productConcreteSku: String? = null
        var quantityInterval: Int? = null
        var quantityMax: Int? = null
        var quantityMin: Int? = null
        var randomWeightType: Int? = null
        var urlSlugText: String? = null
        var brandName: String? = null
        var formattedUnitContent: String? = null
        var salesUnit: SalesUnitDto? = null
        var packagingUnit: PackagingUnitDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, since every branch just reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    // Whatever the image adapter returns, null included, is stored as is, and an
                    // absent key also leaves image null.
                    image = productImageDtoAdapter.fromJson(reader)
                }
                2 -> {
                    price = productPriceDtoAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("price", "price", reader)
                }
                3 -> {
                    productConcreteSku = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("productConcreteSku",
                                    "productConcreteSku", reader)
                }
                4 -> {
                    // The three quantity fields accept null, so {"quantityMax": null} and a
                    // missing quantityMax both end as null.
                    quantityInterval = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    quantityMax = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    quantityMin = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    // randomWeightType is the only required number, and a JSON null here throws
                    // unexpectedNull at once, before the rest of the object is read.
                    randomWeightType = intAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("randomWeightType", "randomWeightType", reader)
                }
                8 -> {
                    urlSlugText = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("urlSlugText", "urlSlugText", reader)
                }
                9 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    formattedUnitContent = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    salesUnit = salesUnitDtoAdapter.fromJson(reader)
                }
                12 -> {
                    packagingUnit = packagingUnitDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order after endObject. With name present but
        // price absent, missingProperty names price even if productConcreteSku is also missing,
        // since evaluation stops at the first throw.
        return Product(
                name = name ?: throw JsonUtil.missingProperty("name", "name", reader),
                image = image,
                price = price ?: throw JsonUtil.missingProperty("price", "price", reader),
                productConcreteSku = productConcreteSku ?: throw
                        JsonUtil.missingProperty("productConcreteSku", "productConcreteSku",
                            reader),
                quantityInterval = quantityInterval,
                quantityMax = quantityMax,
                quantityMin = quantityMin,
                randomWeightType = randomWeightType ?: throw
                        JsonUtil.missingProperty("randomWeightType", "randomWeightType", reader),
                urlSlugText = urlSlugText ?: throw JsonUtil.missingProperty("urlSlugText",
                    "urlSlugText", reader),
                brandName = brandName,
                formattedUnitContent = formattedUnitContent,
                salesUnit = salesUnit,
                packagingUnit = packagingUnit
        )
    }

    /**
     * Optional fields are passed to their adapters even when null, so how a null image or
     * salesUnit is written is left to those adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        productImageDtoAdapter.toJson(writer, value.image)
        writer.name("price")
        productPriceDtoAdapter.toJson(writer, value.price)
        writer.name("productConcreteSku")
        stringAdapter.toJson(writer, value.productConcreteSku)
        writer.name("quantityInterval")
        nullableIntAdapter.toJson(writer, value.quantityInterval)
        writer.name("quantityMax")
        nullableIntAdapter.toJson(writer, value.quantityMax)
        writer.name("quantityMin")
        nullableIntAdapter.toJson(writer, value.quantityMin)
        writer.name("randomWeightType")
        intAdapter.toJson(writer, value.randomWeightType)
        writer.name("urlSlugText")
        stringAdapter.toJson(writer, value.urlSlugText)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("formattedUnitContent")
        nullableStringAdapter.toJson(writer, value.formattedUnitContent)
        writer.name("salesUnit")
        salesUnitDtoAdapter.toJson(writer, value.salesUnit)
        writer.name("packagingUnit")
        packagingUnitDtoAdapter.toJson(writer, value.packagingUnit)
        writer.endObject()
    }

    /**
     * 29 is the exact length of GeneratedJsonAdapter(Product): 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }
}
