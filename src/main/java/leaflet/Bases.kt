package leaflet

import androidx.lifecycle.ViewModel
import web.WebPageFragment
import web.WebPageViewModel

/** Base of the web leaflet screen. */
abstract class LeafletBaseFragment<VM : ViewModel> : WebPageFragment() {
    abstract val viewModel: VM
}

/** Base of the Flipp leaflet screen: its view model's URL events load into the web view. */
abstract class ViewModelComposeFragment<VM : WebPageViewModel> : WebPageFragment() {

    abstract fun getViewModel(): VM

    fun onEvent(event: String, viewModel: VM) = loadPage(event, viewModel)
}
