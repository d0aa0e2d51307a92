/*
 * Maps given_name, family_name, name and email from a JSON body to four non-null strings, renaming
 * the first two to firstName and lastName.
 */
package com.bribevex.aldiauthentication.data.model.ciam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoResponseDto(

    @Json(name = "given_name")
    val firstName: String,

    @Json(name = "family_name")
    val lastName: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "email")
    val email: String
)
