package locatorbase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import viewmodel.StateViewModel

data class StoreLocatorBaseState(val title: String = "")

/** The store locator frame's title, which the locator screen sets. */
@HiltViewModel
class StoreLocatorBaseViewModel @Inject constructor() : StateViewModel<StoreLocatorBaseState>(StoreLocatorBaseState()) {

    data class TitleChanged(val title: String)
    data class TitleShown(val title: String)

    fun onEvent(event: Any) {
        if (event is TitleChanged) {
            setState { it.copy(title = event.title) }
            sendEvent(TitleShown(event.title))
        }
    }
}
