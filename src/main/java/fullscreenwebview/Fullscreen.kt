/*
 * Pairs a web view model that takes its URL from the saved state with an activity base that shows
 * a layout as soon as it is created.
 */
package fullscreenwebview

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import webviewcompose.WebContentViewModel

/** A full-screen web page of the `url` extra; only the page can close it. */
class FullscreenWebViewViewModel(handle: SavedStateHandle) : WebContentViewModel(handle.get<String>("url"))

/** Base of the full-screen web activity: [layoutId] is shown until the content is set. */
abstract class BaseWebViewActivity<VM : ViewModel> : ComponentActivity() {

    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the layout is in place before subclasses go on.
        setContentView(layoutId)
    }
}
