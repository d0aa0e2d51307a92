package prospekt

import android.app.Application
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.melretro.databinding.FragmentWebProspektOverviewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import prospektui.ProspektUiState
import viewmodel.BaseViewModel
import web.WebPageFragment
import web.WebPageViewModel
import javax.inject.Inject

/** Base of the Publitas leaflet screen: its view model's URL events load into the web view. */
abstract class BaseComposeFragment<VM : WebPageViewModel> : WebPageFragment() {

    abstract val viewModel: VM

    fun handleEvent(event: String) = loadPage(event, viewModel)
}

/** The leaflet brochure of the Publitas viewer. */
class PublitasLeafletViewModel(application: Application) : WebPageViewModel(application, "web/leaflets/publitas")

/** The Publitas viewer's client: callbacks for its category and product-overlay links. */
class LeafletWebViewClient @Inject constructor() : web.PageClient() {
    var gotoCategory: ((String) -> Unit)? = null
    var overlay: ((String) -> Unit)? = null
}

/** The leaflets overview page (its path below the shop's base URL). */
class ProspektViewModel : BaseViewModel() {

    private val path = "web/leaflets"
    private val _state = MutableStateFlow(ProspektUiState(path))
    val state: StateFlow<ProspektUiState> = _state

    init {
        viewModelScope.launch { sendEvent(path) }
    }
}

/** Base of the leaflets overview (named like an event): the overview page in the layout's web view. */
abstract class UnavailableProductEvent : WebPageFragment() {

    abstract fun getViewModel(): BaseViewModel

    open fun getTitle(): String? = null

    /** Back walks the page's history first, then leaves the screen. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val webView = pageView()?.webView
            if (webView != null && webView.canGoBack()) webView.goBack()
            else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /** A page path effect of the view model loads into the web view. */
    fun onEffect(effect: Any) {
        if (effect is String) loadPage(getString(com.melretro.R.string.api_base_url) + effect, null)
    }

    fun setUpBinding(binding: FragmentWebProspektOverviewBinding) {
        binding.lifecycleOwner = viewLifecycleOwner
        pageView()
    }
}
