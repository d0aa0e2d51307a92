/*
 * Gives Hilt one OkHttpClient with OkHttp's default settings and one ApiClient that shares it with
 * the app's Moshi.
 */
package com.melretro.data.api

import android.content.Context
import com.melretro.R
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * The base URL is read once from the api_base_url string resource when this singleton is
     * built.
     */
    @Provides
    @Singleton
    fun provideApiClient(@ApplicationContext context: Context, httpClient: OkHttpClient, moshi: Moshi): ApiClient =
        ApiClient(httpClient, moshi, context.getString(R.string.api_base_url))
}
