/*
 * Base fragment that calls an overridable hook G from onCreate, and starts activities for a result
 * through a launcher registered at construction. Each result is kept in pendingResult until
 * clearPendingResult and is passed to onActivityResultReceived.
 */
package orders

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** Base of the native orders screen (named like an event): onCreate as [G], activities started for a result. */
abstract class UnavailableProductEvent<VM : ViewModel> : Fragment() {

    private var pendingResult: ActivityResult? = null

    /**
     * Stores the result before calling the hook, so the hook sees it already recorded.
     */
    private val launcher = registerForActivityResult(StartActivityForResult()) { result ->
        pendingResult = result
        onActivityResultReceived(result)
    }

    fun startForResult(intent: android.content.Intent) = launcher.launch(intent)

    open fun G(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // G runs after super.onCreate, once the fragment's own state has been restored.
        G(savedInstanceState)
    }

    fun clearPendingResult() {
        pendingResult = null
    }

    open fun onActivityResultReceived(result: ActivityResult) {}
}
