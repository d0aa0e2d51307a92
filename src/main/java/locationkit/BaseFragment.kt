package locationkit

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A fragment that starts activities for a result through [activityLauncher] and gets it in [onActivityResult]. */
abstract class BaseFragment<VM : ViewModel> : Fragment() {

    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }

    open fun onActivityResult(resultCode: ActivityResult) {}
}
