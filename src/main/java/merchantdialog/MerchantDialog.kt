package merchantdialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.melretro.ui.merchant.ActionButton
import com.melretro.ui.merchant.MerchantActivity
import com.melretro.ui.merchant.MerchantColumn
import com.melretro.ui.merchant.dialog.MerchantNotificationAction
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

/** A dialog showing [Content]; [launch] starts an activity whose result goes to [onActivityResult]. */
abstract class BaseComposeDialogFragment : DialogFragment() {

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }

    @Composable
    abstract fun Content()

    open fun onActivityResult(result: ActivityResult) {}

    abstract fun configure()

    fun launch(intent: Intent) = launcher.launch(intent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        configure()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@BaseComposeDialogFragment.Content() }
        }
    }
}

/** Asks to choose a store: "Select store" opens the merchant flow; once a store was chosen, the dialog continues. */
class MerchantNotificationViewModel : BaseViewModel() {

    /** A store was chosen in the flow. */
    val storeChosen = MutableStateFlow(false)

    fun onAction(action: MerchantNotificationAction) {
        when (action) {
            MerchantNotificationAction.SelectStore -> sendEvent(action)
            MerchantNotificationAction.NotNow -> sendEvent(action)
            MerchantNotificationAction.Continue -> storeChosen.value = true
        }
    }
}

/** The dialog's effects: open the merchant flow, or close. */
class ResultHandler(private val fragment: BaseComposeDialogFragment) {
    fun handle(event: Any) {
        when (event) {
            MerchantNotificationAction.SelectStore -> fragment.launch(MerchantActivity.Launcher.newIntent(fragment.requireContext()))
            MerchantNotificationAction.NotNow -> fragment.dismiss()
        }
    }
}

@Composable
fun ScreenContent(model: MerchantNotificationViewModel) {
    MerchantColumn {
        Text("Choose your store")
        Text("Prices and availability depend on the store you shop at.")
        ActionButton("Select store") { model.onAction(MerchantNotificationAction.SelectStore) }
        ActionButton("Not now") { model.onAction(MerchantNotificationAction.NotNow) }
    }
}
