package interop

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.melretro.R
import com.melretro.ui.custom.LoadingWebView
import web.PageClient
import web.setUpShopPage

/** A [LoadingWebView] made by [factory] inside the composition. */
@Composable
fun WebViewHost(factory: (Context, AttributeSet?) -> LoadingWebView, update: (LoadingWebView) -> Unit) {
    AndroidView(factory = { context -> factory(context, null).apply {
        id = R.id.loadingWebView
        webView.setUpShopPage(PageClient(), null)
    } }, update = update)
}
