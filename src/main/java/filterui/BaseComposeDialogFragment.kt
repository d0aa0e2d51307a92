/*
 * Gives dialog fragments a composed body and two lifecycle hooks: onShown runs on every onStart,
 * and onDismissed runs after the dialog's own dismissal.
 */
package filterui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.melretro.ui.productlisting.CatalogDialogFragment

/** A dialog whose content is composed; tells when it is shown and when it is gone. */
abstract class BaseComposeDialogFragment : CatalogDialogFragment() {

    @Composable
    abstract fun Content()

    abstract fun onDismissed()

    abstract fun onShown()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The label is needed because ComposeView has its own Content(); without it, that one
            // would be called.
            setContent { this@BaseComposeDialogFragment.Content() }
        }

    override fun onStart() {
        super.onStart()
        // onStart runs again when the dialog returns to the foreground, so onShown can run more
        // than once.
        onShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
