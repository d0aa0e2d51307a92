/*
 * Base fragment for composed screens: onCreateView calls setUp and returns null, so the fragment
 * supplies no view of its own. handleEffect sends a ShowDescription effect to the description
 * dialog with its text under product_description, launches a SignIn effect's intent and shows a
 * Message as a short toast. handleBackPress pops the navigation stack and finishes the activity
 * when nothing is left to pop.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.melretro.R
import com.melretro.ui.productdetails.ProductDetailsEffect
import com.melretro.ui.productlisting.CatalogFragment

/** A composed screen with its view model; runs the screen's effects, the sign-in for a result to [onActivityResult]. */
abstract class BaseComposeFragment<VM : ViewModel> : CatalogFragment() {

    abstract val viewModel: VM

    abstract fun setUp()

    @Composable
    abstract fun ScreenContent()

    /**
     * Created as a field, so registration happens before the fragment is created, as
     * registerForActivityResult requires, and each result goes to onActivityResult.
     */
    private val launcher = registerForActivityResult(StartActivityForResult()) { onActivityResult(it) }

    open fun onActivityResult(result: ActivityResult) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setUp()
        return null
    }

    fun handleBackPress() {
        if (!findNavController().navigateUp()) requireActivity().finish()
    }

    fun handleEffect(effect: Any) {
        // Effects of any other type are ignored.
        when (effect) {
            is ProductDetailsEffect.ShowDescription ->
                findNavController().navigate(R.id.productDescriptionDialogFragment, bundleOf("product_description" to effect.description))
            is ProductDetailsEffect.SignIn -> launcher.launch(effect.intent)
            is ProductDetailsEffect.Message -> Toast.makeText(requireContext(), effect.text, Toast.LENGTH_SHORT).show()
        }
    }
}
