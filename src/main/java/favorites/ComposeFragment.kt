/*
 * Gives composed screens shared hooks on top of the catalog fragment: a view model, composed
 * content, navigating up and toast messages. FavoritesFragmentArgs fills the navigation args type
 * while carrying nothing.
 */
package favorites

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import com.melretro.ui.productlisting.CatalogFragment
import viewmodel.BaseViewModel

/** A composed screen of the More menu: its view model's events, back, messages. */
abstract class ComposeFragment : CatalogFragment() {

    /**
     * Throws unless a subclass overrides it.
     */
    open fun getViewModel(): BaseViewModel = throw UnsupportedOperationException("no view model")

    @Composable
    open fun Content() {}

    /** An event the screen did not handle itself: a failure shows the default message. */
    fun onEvent(event: Any) {
        // Other events are ignored here, and showDefaultMessage does nothing unless overridden.
        if (event is Throwable) showDefaultMessage()
    }

    fun navigateUp() {
        // When navigateUp has nothing to go back to, the activity finishes instead.
        if (!findNavController().navigateUp()) requireActivity().finish()
    }

    open fun showDefaultMessage() {}

    fun getMessenger() = Messenger(requireContext())

    class Messenger(private val context: Context) {
        fun showMessage(text: String, long: Boolean) =
            Toast.makeText(context, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}

class FavoritesFragmentArgs : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun fromBundle(bundle: Bundle) = FavoritesFragmentArgs()
    }
}
