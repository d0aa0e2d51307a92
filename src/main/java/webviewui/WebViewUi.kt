/*
 * Pieces of the main-navigation web screen: arguments read from a bundle, a view model that turns
 * the page's close request into a NavigateUp event, and a fragment base that stacks an optional
 * top bar above the subclass's content. It also holds a small state type for a set-up sheet.
 */
package webviewui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import components.TopBar
import viewmodel.BaseViewModel
import webviewcompose.NavigateUp
import webviewcompose.WebContentViewModel

data class WebViewToolbarFragmentArgs(val title: String, val showToolbar: Boolean, val url: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            WebViewToolbarFragmentArgs(bundle.getString("title").orEmpty(), bundle.getBoolean("showToolbar", true), bundle.getString("url"))
    }
}

/** A web page in the main navigation; the page's close request goes back. */
class WebViewViewModel(handle: SavedStateHandle) : WebContentViewModel(handle.get<String>("url")) {
    /**
     * Instead of marking the state closed, which would make WebViewContainer finish the activity,
     * this sends NavigateUp, which WebViewEventHandler turns into up-navigation.
     */
    override fun onClose() = sendEvent(NavigateUp)
}

/** Base of the web page screen with an optional top bar. */
abstract class BaseToolbarFragment : Fragment() {

    /**
     * Subclasses supply these; title and shouldShowToolbar are read when the content composes.
     */
    abstract val webViewModel: BaseViewModel
    abstract val title: String
    abstract val shouldShowToolbar: Boolean

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column {
                    // With the toolbar hidden, the subclass content starts at the top of the
                    // column.
                    if (shouldShowToolbar) TopBar(title, centerTitle = false)
                    this@BaseToolbarFragment.Content()
                }
            }
        }
}

/** The set-up sheet's state: its items. */
data class SetupState(val items: List<String> = emptyList())

fun setupSheetItem(label: String): String = label
