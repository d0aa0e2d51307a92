/*
 * Checks the generated data binding mapper on a real activity. Setting the fullscreen web view
 * layout must yield its generated binding class. Asking the mapper to bind an inflated cart layout
 * view under the web view fragment's layout id must throw IllegalArgumentException.
 */
package com.melretro.shop

import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melretro.DataBinderMapperImpl
import com.melretro.R
import com.melretro.Screen
import com.melretro.databinding.ActivityFullscreenWebviewBinding
import com.melretro.ui.webview.fullscreen.FullscreenWebViewActivity
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @Test
    fun dataBindingBindsATaggedLayoutAndRefusesAnotherLayoutsView() {
        val context = RuntimeEnvironment.getApplication()
        server.ShopServer.start()
        val activity = Screen.start(Intent(context, FullscreenWebViewActivity::class.java)
            .putExtra("url", context.getString(R.string.api_base_url) + "web/leaflets"))
        // Replaces the activity's content with this layout, and the class of the returned binding
        // shows which generated binding the mapper chose for the layout id.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, R.layout.activity_fullscreen_webview)
        assertTrue(binding is ActivityFullscreenWebviewBinding)
        val cart = LayoutInflater.from(activity).inflate(R.layout.fragment_cart, null)
        assertThrows(IllegalArgumentException::class.java) { DataBinderMapperImpl().getDataBinder(null, cart, R.layout.fragment_web_view) }
    }
}
