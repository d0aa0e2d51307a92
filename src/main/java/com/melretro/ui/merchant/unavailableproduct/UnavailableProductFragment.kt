/*
 * Shows the screen for a product that is not available. When the view is created, it sends its
 * view model a Load event with the merchant id and product id from the navigation arguments and
 * the screen source. It then returns a Compose view, and ScreenContent draws the screen from this
 * fragment.
 */
package com.melretro.ui.merchant.unavailableproduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melretro.R
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import formatting.DateFormatter
import javax.inject.Inject
import unavailableui.BaseScreenFragment
import unavailableui.ScreenContent
import unavailableui.UnavailableProductArgs

@AndroidEntryPoint
internal class UnavailableProductFragment : BaseScreenFragment<UnavailableProductViewModel>() {

    @Inject
    internal lateinit var dateFormatter: DateFormatter

    private val args by navArgs<UnavailableProductArgs>()

    private val viewModel by viewModels<UnavailableProductViewModel>()

    /**
     * This is read each time it is needed, and getString throws if the fragment is not attached to
     * a context.
     */
    override val title: String get() = getString(R.string.unavailable_product_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This runs on every view creation, so a view rebuilt from the back stack sends Load again
        // to the same fragment-scoped view model.
        viewModel.onEvent(UnavailableProductEvent.Load(args.merchantId, args.productId, screenSource()))
        return ComposeView(requireContext()).apply {
            // This keeps the composition until the fragment's view lifecycle is destroyed, not
            // only until the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenContent(this@UnavailableProductFragment, this) }
        }
    }
}
