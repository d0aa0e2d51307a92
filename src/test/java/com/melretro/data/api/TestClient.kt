/*
 * Builds the API client through the app's own ApiModule and MoshiModule providers after starting
 * ShopServer, so requests use the app's HTTP and JSON setup. It also offers helpers that read the
 * base URL string and capture the ApiException a call throws.
 */
package com.melretro.data.api

import com.melretro.R
import com.melretro.data.di.MoshiModule
import org.junit.Assert.assertThrows
import org.robolectric.RuntimeEnvironment
import server.ShopServer

/** The API client as the app builds it (ApiModule's providers, the app's Moshi), against the stand-in server. */
fun apiClient(): ApiClient {
    ShopServer.start()
    return ApiModule.provideApiClient(
        RuntimeEnvironment.getApplication(),
        ApiModule.provideOkHttpClient(),
        MoshiModule.provideMoshi()
    )
}

fun apiBaseUrl(): String = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)

/** The ApiException that [call] ends with. */
fun failure(call: () -> Unit): ApiException = assertThrows(ApiException::class.java) { call() }
