/*
 * Converts CatalogSearchProductDto to and from JSON. The constructor asks Moshi once for a
 * delegate adapter per distinct field type, and fromJson and toJson share these delegates along
 * with the options list of key names. fromJson stores each value in a local nullable variable and
 * builds the DTO only after the object closes, throwing if a required field is null or missing.
 * toJson writes the fields in declaration order through the same delegates.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.melretro.data.dto.ImageDto
import com.melretro.data.dto.ProductPriceDto
import com.melretro.data.search.models.PackagingUnitDto
import com.melretro.data.search.models.SalesUnitDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class CatalogSearchProductDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CatalogSearchProductDto>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson
     * depend on this exact order. Inserting a key here shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "urlSlugText", "prices", "images", "randomWeightType", "salesUnit",
        "packagingUnit", "priceUnit", "brandName", "productConcreteSku", "quantityMax", "quantityMin",
        "quantityInterval", "netContent", "contentUnit", "preFormattedUnitContent")

    /**
     * One adapter serves the three required text fields: name, urlSlugText and productConcreteSku.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val listOfProductPriceDtoAdapter: JsonAdapter<List<ProductPriceDto>> =
        moshi.adapter<List<ProductPriceDto>>(Types.newParameterizedType(List::class.java,
            ProductPriceDto::class.java), emptySet(), "prices")

    private val listOfImageDtoAdapter: JsonAdapter<List<ImageDto>> =
        moshi.adapter<List<ImageDto>>(Types.newParameterizedType(List::class.java,
            ImageDto::class.java), emptySet(), "images")

    /**
     * Uses the boxed Integer type so the result can be Kotlin null. It is shared by
     * randomWeightType, maxQuantity, minQuantity and quantityInterval.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "randomWeightType")

    private val salesUnitDtoAdapter: JsonAdapter<SalesUnitDto?> =
        moshi.adapter<SalesUnitDto?>(SalesUnitDto::class.java, emptySet(), "salesUnit")

    private val packagingUnitDtoAdapter: JsonAdapter<PackagingUnitDto?> =
        moshi.adapter<PackagingUnitDto?>(PackagingUnitDto::class.java, emptySet(), "packagingUnit")

    /**
     * Shared by the five optional text fields: priceUnit, brandName, netContent, contentUnit and
     * preFormattedUnitContent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "priceUnit")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. For example,
     * {"name":"Milk","name":"Bread",...} yields name "Bread". A required field fails in one of two
     * ways: an explicit JSON null throws unexpectedNull inside the loop, while an absent key
     * throws missingProperty after the object ends.
     */
    public override fun fromJson(reader: JsonReader): CatalogSearchProductDto {
        var name: String? = null
        var urlSlugText: String? = null
        var prices: List<ProductPriceDto>? = null
        var images: List<ImageDto>? = null
        var randomWeightType: Int? = null
        var salesUnit: SalesUnitDto? = null
        var packagingUnit: PackagingUnitDto? = null
        var priceUnit: String? = null
        var brandName: String? = null
        var productConcreteSku: String? = null
        var maxQuantity: Int? = null
        var minQuantity: Int? = null
        var quantityInterval: Int? = null
        var netContent: String? = null
        var contentUnit: String? = null
        var preFormattedUnitContent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field throws at once, and the remaining keys of
                // the object are not read.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)

                1 -> urlSlugText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlSlugText",
                        "urlSlugText", reader)

                2 -> prices = listOfProductPriceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices",
                        "prices", reader)

                3 -> images = listOfImageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
                        "images", reader)

                // Optional fields take null directly. A later null for the same key replaces an
                // earlier non-null value.
                4 -> randomWeightType = nullableIntAdapter.fromJson(reader)
                5 -> salesUnit = salesUnitDtoAdapter.fromJson(reader)
                6 -> packagingUnit = packagingUnitDtoAdapter.fromJson(reader)
                7 -> priceUnit = nullableStringAdapter.fromJson(reader)
                8 -> brandName = nullableStringAdapter.fromJson(reader)
                9 -> productConcreteSku = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productConcreteSku", "productConcreteSku", reader)

                10 -> maxQuantity = nullableIntAdapter.fromJson(reader)
                11 -> minQuantity = nullableIntAdapter.fromJson(reader)
                12 -> quantityInterval = nullableIntAdapter.fromJson(reader)
                13 -> netContent = nullableStringAdapter.fromJson(reader)
                14 -> contentUnit = nullableStringAdapter.fromJson(reader)
                15 -> preFormattedUnitContent = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key. An
                    // unknown key holding a nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        // Must run before the DTO is built, so that an unbalanced object fails before
        // missingProperty checks run.
        reader.endObject()
        // Any required variable still null here means its key never appeared. Optional variables
        // pass through as null.
        return CatalogSearchProductDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            urlSlugText = urlSlugText ?: throw Util.missingProperty("urlSlugText", "urlSlugText", reader),
            prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader),
            randomWeightType = randomWeightType,
            salesUnit = salesUnit,
            packagingUnit = packagingUnit,
            priceUnit = priceUnit,
            brandName = brandName,
            productConcreteSku = productConcreteSku ?:
                    throw Util.missingProperty("productConcreteSku", "productConcreteSku", reader),
            maxQuantity = maxQuantity,
            minQuantity = minQuantity,
            quantityInterval = quantityInterval,
            netContent = netContent,
            contentUnit = contentUnit,
            preFormattedUnitContent = preFormattedUnitContent
        )
    }

    /**
     * A null DTO throws instead of writing JSON null; wrapping this adapter with nullSafe() allows
     * null. Every key is named, but whether null optional fields appear in the output depends on
     * the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: CatalogSearchProductDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("urlSlugText")
        stringAdapter.toJson(writer, value_.urlSlugText)
        writer.name("prices")
        listOfProductPriceDtoAdapter.toJson(writer, value_.prices)
        writer.name("images")
        listOfImageDtoAdapter.toJson(writer, value_.images)
        writer.name("randomWeightType")
        nullableIntAdapter.toJson(writer, value_.randomWeightType)
        writer.name("salesUnit")
        salesUnitDtoAdapter.toJson(writer, value_.salesUnit)
        writer.name("packagingUnit")
        packagingUnitDtoAdapter.toJson(writer, value_.packagingUnit)
        writer.name("priceUnit")
        nullableStringAdapter.toJson(writer, value_.priceUnit)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("productConcreteSku")
        stringAdapter.toJson(writer, value_.productConcreteSku)
        writer.name("quantityMax")
        nullableIntAdapter.toJson(writer, value_.maxQuantity)
        writer.name("quantityMin")
        nullableIntAdapter.toJson(writer, value_.minQuantity)
        writer.name("quantityInterval")
        nullableIntAdapter.toJson(writer, value_.quantityInterval)
        writer.name("netContent")
        nullableStringAdapter.toJson(writer, value_.netContent)
        writer.name("contentUnit")
        nullableStringAdapter.toJson(writer, value_.contentUnit)
        writer.name("preFormattedUnitContent")
        nullableStringAdapter.toJson(writer, value_.preFormattedUnitContent)
        writer.endObject()
    }

    /**
     * 45 is exactly the length of the finished label, so the builder never grows.
     */
    public override fun toString(): String = buildString(45) {
                append("GeneratedJsonAdapter(").append("CatalogSearchProductDto").append(')')
            }
}
