/*
 * Shows an on-sale-date product listing as Compose content inside a fragment. Each time the view
 * is created, a Load event carrying the product code and listing name from the navigation
 * arguments goes to the view model. ProductListingContent then renders from that view model. Page
 * views set a screen title from a string resource.
 */
package com.melretro.ui.main.aemcontent.components.onsaledate.productlisting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melretro.R
import onsaledate.OnSaleDateArgs
import onsaledate.OnSaleDateBaseFragment

class OnSaleDateProductListingFragment :
    OnSaleDateBaseFragment<OnSaleDateProductListingViewModel>() {

    private val navArgs: OnSaleDateArgs by navArgs()
    private val viewModel: OnSaleDateProductListingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            // This runs on every onCreateView, including when the view is rebuilt while the view
            // model is kept, so Load can be sent more than once.
            viewModel.onEvent(
                OnSaleDateProductListingEvent.Load(
                    navArgs.productCode,
                    navArgs.listingName
                )
            )

            setContent { ProductListingContent(viewModel) }
        }
    }

    override fun trackPageView() {
        // The new-flow flag is fixed to false here instead of being read from the analytics
        // manager.
        analyticsManager().setScreenTitle(
            title = getString(R.string.on_sale_date_title),
            isNewFlow = false
        )
    }
}
