/*
 * Builds a shop page screen in Compose. WebContentViewModel holds the URL, loading and closed
 * flags, and is also the bridge listener. WebViewContainer creates the LoadingWebView with a
 * PageClient and a WebBridge, loads the URL, and finishes the activity once the page asks to
 * close. WebViewEventHandler collects the view model's events and turns NavigateUp into
 * up-navigation in the navigation host.
 */
package webviewcompose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.findNavController
import com.melretro.R
import com.melretro.data.web.NavContext
import com.melretro.ui.custom.LoadingWebView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import viewmodel.BaseViewModel
import web.PageClient
import web.WebBridge
import web.setUpShopPage

data class WebContentState(val url: String?, val loading: Boolean = true, val closed: Boolean = false)

/** A web page screen's view model: the page of the `url` argument; the page may ask to close the screen. */
abstract class WebContentViewModel(url: String?) : BaseViewModel(), WebBridge.Listener {

    private val _state = MutableStateFlow(WebContentState(url))
    val state: StateFlow<WebContentState> = _state

    fun onPageLoading(loading: Boolean) = _state.update { it.copy(loading = loading) }

    override fun onNavigate(context: NavContext) {
        // Only a NavContext whose target is "close" acts; every other target is ignored.
        if (context.target == "close") onClose()
    }

    /**
     * Subclasses may override this to react another way instead of marking the state closed.
     */
    protected open fun onClose() = _state.update { it.copy(closed = true) }
}

/** Up-navigation asked for by the page. */
object NavigateUp

/** The page of [viewModel] in a [LoadingWebView]; [onPageLoaded] gets each loaded URL. */
@Composable
fun WebViewContainer(viewModel: WebContentViewModel, onPageLoaded: (String?) -> Unit) {
    val state = viewModel.state.collectAsState().value
    val activity = LocalContext.current as? Activity
    // Keyed on Unit, the effect runs once while the closed branch stays composed; if the context
    // is not an Activity nothing happens.
    if (state.closed) LaunchedEffect(Unit) { activity?.finish() }
    // The factory runs once per AndroidView, so the URL present at that moment is the one loaded;
    // a later change of state.url does not reload.
    AndroidView(factory = { context ->
        LoadingWebView(context, null).apply {
            // The fixed id lets code that looks up R.id.loadingWebView find this view.
            id = R.id.loadingWebView
            // onPageLoaded receives the URL only when a page finishes, never when it starts.
            webView.setUpShopPage(PageClient(onLoading = { url, loading ->
                viewModel.onPageLoading(loading)
                if (!loading) onPageLoaded(url)
            }), WebBridge(viewModel))
            state.url?.let { webView.loadUrl(it) }
        }
    })
}

/** Handles the events of [viewModel]: up-navigation in the navigation host, others to [onEvent]. */
@Composable
fun WebViewEventHandler(viewModel: WebContentViewModel, onEvent: (Any) -> Unit) {
    val view = LocalView.current
    // Keyed on the view model, so collection restarts only for a different one; findNavController
    // throws if the view has no navigation controller above it.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event -> if (event == NavigateUp) view.findNavController().navigateUp() else onEvent(event) }
    }
}
