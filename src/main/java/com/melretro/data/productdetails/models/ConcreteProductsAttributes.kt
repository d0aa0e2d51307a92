package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so the generated adapter accepts a missing key or an explicit JSON
 * null for any of them without failing. Unknown keys are skipped.
 */
@JsonClass(generateAdapter = true)
/***
 *
 * Attributes for a product record
 *
 */
data class ConcreteProductsAttributes(
    /*
     * brand_name String  Brand of the product
     */
    @Json(name = "brand_name") val brandName: String?,

    /*
     * ca_prop65_warning_message String California Proposition 65
     */
    @Json(name = "ca_prop65_warning_message") val warningMessage: String?,

    /*
     * country_origin String Country of origin of the product
     */
    @Json(name = "country_origin") val origin: String?,

    /*
     * net_content Net content of the product
     */
    @Json(name = "net_content") val netContent: String?,

    /*
     * content_unit Content unit of the product
     */
    @Json(name = "content_unit") val contentUnit: String?,

    /*
     * pre_formatted_unit_content Pre-formatted unit content of the product
     */
    @Json(name = "pre_formatted_unit_content") val preFormattedUnitContent: String?,

    /*
     * produce_country_of_origin List Where the product is produced
     */
    @Json(name = "produce_country_of_origin") val produceCountryOfOrigin: List<String?>?,

    /*
     * additional_countries_of_origin String List of additional countries of origin
     */
    @Json(name = "additional_countries_of_origin") val additionalCountriesOfOrigin: String?
)
