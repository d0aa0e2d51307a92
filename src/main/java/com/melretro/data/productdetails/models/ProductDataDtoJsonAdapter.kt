/*
 * Converts ProductDataDto to and from JSON with Moshi's streaming JsonReader and JsonWriter. The
 * constructor asks Moshi once for a child adapter per value type, and each child adapter is reused
 * by every field of that type. fromJson walks the object key by key, matching names against a
 * fixed options table, keeps each value in a local variable, and builds the DTO only after the
 * closing brace, so the missing-key checks run at the end. toJson writes the same thirty keys in
 * the table's order.
 */
package com.melretro.data.productdetails.models

import com.melretro.data.search.productsearch.models.BadgeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes Moshi so that nested types and lists are delegated to whatever adapters that Moshi
 * instance has registered for them.
 */
class ProductDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDataDto>() {

    /**
     * Key table for selectName; the position of each name is the number matched in fromJson, so
     * for instance sku is 19 and weightType is 22, and inserting or reordering an entry shifts
     * every later index and must be mirrored in the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "alcohol",
            "allergens",
            "energyClass",
            "assets",
            "brandName",
            "categories",
            "countryExtensions",
            "countryOrigin",
            "description",
            "ingredients",
            "name",
            "nutritionalClaims",
            "price",
            "quantityDefault",
            "quantityInterval",
            "quantityMax",
            "quantityMin",
            "quantityUnit",
            "sellingSize",
            "sku",
            "urlSlugText",
            "warnings",
            "weightType",
            "notForSale",
            "notForSaleReason",
            "onSaleDateDisplay",
            "variants",
            "legalDisclaimer",
            "badges",
            "stockInformationAvailable",
        )

    /**
     * Shared by every optional String field; the field name passed is only a label for the lookup,
     * so alcohol here does not restrict which fields use this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "alcohol")
    private val allergensAdapter: JsonAdapter<List<Allergens>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Allergens::class.java),
        emptySet(),
        "allergens",
    )
    private val assetsAdapter: JsonAdapter<List<Assets>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Assets::class.java),
        emptySet(),
        "assets",
    )
    private val categoriesAdapter: JsonAdapter<List<Category>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Category::class.java),
        emptySet(),
        "categories",
    )
    private val countryExtensionsAdapter: JsonAdapter<CountryExtensions?> =
        moshi.adapter(CountryExtensions::class.java, emptySet(), "countryExtensions")
    /**
     * A second String adapter kept for the four required fields (name, sku, urlSlugText,
     * weightType); fromJson turns a null result from it into an error instead of storing it.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nutritionalClaimsAdapter: JsonAdapter<List<NutritionalClaims>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NutritionalClaims::class.java),
        emptySet(),
        "nutritionalClaims",
    )
    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "price")
    /**
     * Uses the boxed Double type so the adapter can hand back null for the four nullable quantity
     * fields.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "quantityDefault")
    private val warningsAdapter: JsonAdapter<List<ProductWarnings>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductWarnings::class.java),
        emptySet(),
        "warnings",
    )
    /**
     * Boxed Boolean, shared by notForSale and stockInformationAvailable, for the same nullable
     * reason.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "notForSale")
    private val variantsAdapter: JsonAdapter<Variants?> = moshi.adapter(Variants::class.java, emptySet(), "variants")
    private val badgesAdapter: JsonAdapter<List<BadgeDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BadgeDto::class.java),
        emptySet(),
        "badges",
    )

    /**
     * Reads one JSON object into a ProductDataDto. Each property starts as null and is overwritten
     * when its key appears, so key order in the input does not matter and a duplicated key keeps
     * its last value. For optional fields an absent key and an explicit null end up the same.
     */
    override fun fromJson(reader: JsonReader): ProductDataDto {
        var alcohol: String? = null
        var allergens: List<Allergens>? = null
        var energyClass: String? = null
        var assets: List<Assets>? = null
        var brandName: String? = null
        var categories: List<Category>? = null
        var countryExtensions: CountryExtensions? = null
        var countryOrigin: String? = null
        var description: String? = null
        var ingredients: String? = null
        var name: String? = null
        var nutritionalClaims: List<NutritionalClaims>? = null
        var price: Price? = null
        var quantityDefault: Double? = null
        var quantityInterval: Double? = null
        var quantityMax: Double? = null
        var quantityMin: Double? = null
        var quantityUnit: String? = null
        var sellingSize: String? = null
        var sku: String? = null
        var urlSlugText: String? = null
        var warnings: List<ProductWarnings>? = null
        var weightType: String? = null
        var notForSale: Boolean? = null
        var notForSaleReason: String? = null
        var onSaleDateDisplay: String? = null
        var variants: Variants? = null
        var legalDisclaimer: String? = null
        var badges: List<BadgeDto>? = null
        var stockInformationAvailable: Boolean? = null

        // Expects the reader to be positioned at an object; anything else, such as a JSON array or
        // a bare string, makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options or -1; for example
            // {"sku":"A1","colour":"red"} yields 19 for sku and -1 for colour.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: the name and its whole value, including nested
                    // objects, are skipped so the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> alcohol = stringAdapter.fromJson(reader)
                1 -> allergens = allergensAdapter.fromJson(reader)
                2 -> energyClass = stringAdapter.fromJson(reader)
                3 -> assets = assetsAdapter.fromJson(reader)
                4 -> brandName = stringAdapter.fromJson(reader)
                5 -> categories = categoriesAdapter.fromJson(reader)
                6 -> countryExtensions = countryExtensionsAdapter.fromJson(reader)
                7 -> countryOrigin = stringAdapter.fromJson(reader)
                8 -> description = stringAdapter.fromJson(reader)
                9 -> ingredients = stringAdapter.fromJson(reader)
                // A required key that is present but null fails right here with unexpectedNull,
                // before the rest of the object is read.
                10 ->
                    name =
                        nameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                11 -> nutritionalClaims = nutritionalClaimsAdapter.fromJson(reader)
                12 -> price = priceAdapter.fromJson(reader)
                13 -> quantityDefault = doubleAdapter.fromJson(reader)
                14 -> quantityInterval = doubleAdapter.fromJson(reader)
                15 -> quantityMax = doubleAdapter.fromJson(reader)
                16 -> quantityMin = doubleAdapter.fromJson(reader)
                17 -> quantityUnit = stringAdapter.fromJson(reader)
                18 -> sellingSize = stringAdapter.fromJson(reader)
                // sku, urlSlugText and weightType follow the same pattern as name, each reporting
                // its own key in the error.
                19 ->
                    sku =
                        nameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sku", "sku", reader)
                20 ->
                    urlSlugText =
                        nameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("urlSlugText", "urlSlugText", reader)
                21 -> warnings = warningsAdapter.fromJson(reader)
                22 ->
                    weightType =
                        nameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("weightType", "weightType", reader)
                23 -> notForSale = booleanAdapter.fromJson(reader)
                24 -> notForSaleReason = stringAdapter.fromJson(reader)
                25 -> onSaleDateDisplay = stringAdapter.fromJson(reader)
                26 -> variants = variantsAdapter.fromJson(reader)
                27 -> legalDisclaimer = stringAdapter.fromJson(reader)
                28 -> badges = badgesAdapter.fromJson(reader)
                29 -> stockInformationAvailable = booleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader is left just after this object for the
        // enclosing adapter.
        reader.endObject()

        // Required keys that never appeared are caught here with missingProperty; arguments are
        // evaluated in order, so if both name and sku are absent the error reports name. An input
        // such as {"name":"Milk"} passes the name check and then fails on sku.
        return ProductDataDto(
            alcohol = alcohol,
            allergens = allergens,
            energyClass = energyClass,
            assets = assets,
            brandName = brandName,
            categories = categories,
            countryExtensions = countryExtensions,
            countryOrigin = countryOrigin,
            description = description,
            ingredients = ingredients,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nutritionalClaims = nutritionalClaims,
            price = price,
            quantityDefault = quantityDefault,
            quantityInterval = quantityInterval,
            quantityMax = quantityMax,
            quantityMin = quantityMin,
            quantityUnit = quantityUnit,
            sellingSize = sellingSize,
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            urlSlugText = urlSlugText ?: throw Util.missingProperty("urlSlugText", "urlSlugText", reader),
            warnings = warnings,
            weightType = weightType ?: throw Util.missingProperty("weightType", "weightType", reader),
            notForSale = notForSale,
            notForSaleReason = notForSaleReason,
            onSaleDateDisplay = onSaleDateDisplay,
            variants = variants,
            legalDisclaimer = legalDisclaimer,
            badges = badges,
            stockInformationAvailable = stockInformationAvailable,
        )
    }

    /**
     * Writes all thirty keys in the same order as options, passing each property's value, null or
     * not, straight to its child adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDataDto?) {
        // A null DTO is rejected rather than written as JSON null; callers wanting null support
        // must wrap this adapter with nullSafe() as the message says.
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        // Key names are written as literals, so they must stay in step with both the @Json
        // annotations and the options table for a written object to be read back.
        writer.beginObject()
        writer.name("alcohol")
        stringAdapter.toJson(writer, value.alcohol)
        writer.name("allergens")
        allergensAdapter.toJson(writer, value.allergens)
        writer.name("energyClass")
        stringAdapter.toJson(writer, value.energyClass)
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        writer.name("brandName")
        stringAdapter.toJson(writer, value.brandName)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.name("countryExtensions")
        countryExtensionsAdapter.toJson(writer, value.countryExtensions)
        writer.name("countryOrigin")
        stringAdapter.toJson(writer, value.countryOrigin)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("ingredients")
        stringAdapter.toJson(writer, value.ingredients)
        writer.name("name")
        // Required properties are non-null in the DTO, so nameAdapter always receives a value for
        // name, sku, urlSlugText and weightType.
        nameAdapter.toJson(writer, value.name)
        writer.name("nutritionalClaims")
        nutritionalClaimsAdapter.toJson(writer, value.nutritionalClaims)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("quantityDefault")
        doubleAdapter.toJson(writer, value.quantityDefault)
        writer.name("quantityInterval")
        doubleAdapter.toJson(writer, value.quantityInterval)
        writer.name("quantityMax")
        doubleAdapter.toJson(writer, value.quantityMax)
        writer.name("quantityMin")
        doubleAdapter.toJson(writer, value.quantityMin)
        writer.name("quantityUnit")
        stringAdapter.toJson(writer, value.quantityUnit)
        writer.name("sellingSize")
        stringAdapter.toJson(writer, value.sellingSize)
        writer.name("sku")
        nameAdapter.toJson(writer, value.sku)
        writer.name("urlSlugText")
        nameAdapter.toJson(writer, value.urlSlugText)
        writer.name("warnings")
        warningsAdapter.toJson(writer, value.warnings)
        writer.name("weightType")
        nameAdapter.toJson(writer, value.weightType)
        writer.name("notForSale")
        booleanAdapter.toJson(writer, value.notForSale)
        writer.name("notForSaleReason")
        stringAdapter.toJson(writer, value.notForSaleReason)
        writer.name("onSaleDateDisplay")
        stringAdapter.toJson(writer, value.onSaleDateDisplay)
        writer.name("variants")
        variantsAdapter.toJson(writer, value.variants)
        writer.name("legalDisclaimer")
        stringAdapter.toJson(writer, value.legalDisclaimer)
        writer.name("badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.name("stockInformationAvailable")
        booleanAdapter.toJson(writer, value.stockInformationAvailable)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProductDataDto)"
}
