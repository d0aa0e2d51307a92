/*
 * Checks that the app's Glide configuration routes GlideUrl models, such as an image under
 * ShopServer.BASE, to the OkHttp integration loader instead of Glide's built-in URL loader.
 */
package com.melretro.app

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ShopServer

@RunWith(RobolectricTestRunner::class)
class GlideModuleTest {

    @Test
    fun imagesLoadThroughTheModulesOkHttpClient() {
        val registry = Glide.get(RuntimeEnvironment.getApplication()).registry
        val loaders = registry.getModelLoaders(GlideUrl(ShopServer.BASE + "images/sourdough.png"))
        // Only the first loader returned for the model is checked; it must be the OkHttp one.
        assertTrue(loaders.first() is OkHttpUrlLoader)
    }
}
