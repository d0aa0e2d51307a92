/*
 * Sends JSON requests with OkHttp relative to a base URL and converts the answers with Moshi.
 * Every public method funnels into call, which builds the URL and body and executes the request
 * blocking on the calling thread. It then throws ApiException for a non-2xx status or converts the
 * body. The reified overloads only supply T's class; the typed get, post and patch assert a
 * non-null result, while delete ignores any answer.
 */
package com.melretro.data.api

import com.melretro.data.dto.ErrorResponseDto
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type

/**
 * Calls the shop's JSON APIs below [baseUrl]: request bodies are written and answers read with the app's Moshi;
 * an answer outside 2xx throws [ApiException].
 */
class ApiClient(
    private val httpClient: OkHttpClient,
    private val moshi: Moshi,
    baseUrl: String
) {

    /**
     * Parsed once; toHttpUrl throws IllegalArgumentException for a malformed base, so a bad base
     * fails at construction.
     */
    private val baseUrl: HttpUrl = baseUrl.toHttpUrl()

    /**
     * An empty answer body makes call return null, and the !! then throws NullPointerException.
     */
    fun <T> get(
        path: String,
        type: Type,
        query: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap()
    ): T = call("GET", path, null, type, query, headers)!!

    fun <T> post(
        path: String,
        body: Any?,
        type: Type,
        query: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap()
    ): T = call("POST", path, body, type, query, headers)!!

    fun <T> patch(path: String, body: Any, type: Type, headers: Map<String, String> = emptyMap()): T =
        call("PATCH", path, body, type, emptyMap(), headers)!!

    fun delete(path: String, headers: Map<String, String> = emptyMap()) {
        call<Unit>("DELETE", path, null, null, emptyMap(), headers)
    }

    /**
     * T::class.java is the erased class, so for a generic T such as a List only the raw type
     * reaches Moshi.
     */
    inline fun <reified T> get(
        path: String,
        query: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap()
    ): T = get(path, T::class.java, query, headers)

    inline fun <reified T> post(
        path: String,
        body: Any?,
        query: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap()
    ): T = post(path, body, T::class.java, query, headers)

    inline fun <reified T> patch(path: String, body: Any, headers: Map<String, String> = emptyMap()): T =
        patch(path, body, T::class.java, headers)

    private fun <T> call(
        method: String,
        path: String,
        body: Any?,
        type: Type?,
        query: Map<String, String>,
        headers: Map<String, String>
    ): T? {
        // Dropping the leading slash makes the path relative, so it resolves below the base path.
        // For example, base path api/v1/ with "/carts" gives api/v1/carts; a base without a
        // trailing slash would lose its last segment. resolve returns null for a path that cannot
        // form a URL, and !! turns that into an exception.
        val url = baseUrl.resolve(path.removePrefix("/"))!!.newBuilder()
            .apply { query.forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
        val requestBody = when {
            // The adapter is chosen by the body's runtime class.
            body != null -> moshi.adapter<Any>(body.javaClass).toJson(body).toRequestBody(JSON)
            // OkHttp rejects a POST without a body, so a null body becomes an empty JSON body; the
            // other methods send none.
            method == "POST" -> ByteArray(0).toRequestBody(JSON)
            else -> null
        }
        // Caller headers are applied after Accept through header(), which replaces an existing
        // value, so a caller can override Accept.
        val request = Request.Builder().url(url).method(method, requestBody)
            .header("Accept", "application/json")
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .build()
        // use closes the response on every path. The body can be consumed only once, so it is read
        // fully into text first.
        httpClient.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // The error body is kept as raw text and also parsed best-effort into an
            // ErrorResponseDto.
            if (!response.isSuccessful) throw ApiException(response.code, text, parseError(text))
            // Unit calls pass a null type, and an empty body also yields null.
            if (type == null || text.isEmpty()) return null
            return moshi.adapter<T>(type).fromJson(text)
        }
    }

    /**
     * runCatching turns any parse failure into null, so non-JSON error bodies leave only the raw
     * text.
     */
    private fun parseError(text: String): ErrorResponseDto? =
        runCatching { moshi.adapter(ErrorResponseDto::class.java).fromJson(text) }.getOrNull()

    private companion object {
        // One media type shared by both kinds of JSON request body.
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
