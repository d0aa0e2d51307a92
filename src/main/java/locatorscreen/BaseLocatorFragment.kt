package locatorscreen

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melretro.ui.storelocator.main.StoreLocatorScreen
import com.melretro.ui.storelocator.main.StoreLocatorViewModel

/** The locator screen's fragment: its content is the store list of its view model. */
abstract class BaseLocatorFragment<VM : ViewModel> : Fragment() {

    @Composable
    fun Content() {
        StoreLocatorScreen(viewModel<StoreLocatorViewModel>())
    }
}
