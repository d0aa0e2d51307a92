/*
 * Base and helpers for the curbside store selection screen. Subclasses supply the view model, the
 * title and the Compose content. onCreateView only sets the activity title and returns no view of
 * its own. UiManager turns a chosen store's menu route into a Save action on the selection view
 * model, and the args class reads six string arguments.
 */
package curbsideselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import com.melretro.ui.merchant.curbside.selection.CurbsideMerchantSelectionAction
import com.melretro.ui.merchant.curbside.selection.CurbsideMerchantSelectionViewModel
import com.melretro.ui.merchant.curbside.selection.Screen
import viewmodel.BaseViewModel

/** Base of the curbside store list: [screenTitle] in the action bar, [uiManager] to open the chosen store. */
abstract class MerchantSelectionBaseFragment : Fragment() {

    /**
     * Built on first access rather than when the fragment is constructed.
     */
    val uiManager by lazy { UiManager(this) }

    abstract fun baseViewModel(): BaseViewModel

    abstract fun screenTitle(): String

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().title = screenTitle()
        return null
    }

    /** This screen is where the flow started. */
    fun isRootScreen(): Boolean = findNavController().previousBackStackEntry == null
}

/** Opens the merchant flow's screens: a store's menu means the store was chosen, so it is saved (the flow then ends). */
class UiManager(private val fragment: MerchantSelectionBaseFragment) {
    fun launchScreen(screen: Screen, shouldReplace: Boolean) {
        when (screen) {
            is Screen.MerchantRoute.Menu -> (fragment.baseViewModel() as CurbsideMerchantSelectionViewModel)
                .onAction(CurbsideMerchantSelectionAction.Save(screen.merchant, screen.data))
        }
    }
}

data class CurbsideMerchantSelectionArgs(
    val atItemSelection: String,
    val todoItemSelection: String,
    val merchantId: String,
    val address: String,
    val merchantAt: String,
    val mapType: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle) = CurbsideMerchantSelectionArgs(b.getString("atItemSelection").orEmpty(), b.getString("todoItemSelection").orEmpty(),
            b.getString("merchantId").orEmpty(), b.getString("address").orEmpty(), b.getString("merchantAt").orEmpty(), b.getString("mapType").orEmpty())
    }
}
