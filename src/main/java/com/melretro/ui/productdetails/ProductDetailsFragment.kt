/*
 * Sends the view model one creation event built from the navigation arguments and the back stack,
 * and routes system back presses to handleBackPress. Its view is a ComposeView that renders
 * ScreenContent, which passes collected effects to handleEffect and draws the product screen. Each
 * resume asks again for the product at the same URL, and a successful activity result reports a
 * return from sign-in.
 */
package com.melretro.ui.productdetails

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import composables.ProductDetailsEffects
import composables.ProductDetailsScreen
import navigation.NavSource
import screens.BaseComposeFragment
import screens.ProductDetailsFragmentArgs

class ProductDetailsFragment : BaseComposeFragment<ProductDetailsViewModel>() {

    private val navArgs: ProductDetailsFragmentArgs by navArgs()
    override val viewModel: ProductDetailsViewModel by viewModels<ProductDetailsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = navArgs
        viewModel.onEvent(
            ProductDetailsEvent.CreateScreenEvent(
                productUrl = args.productUrl,
                isDeeplinked = args.isDeepLink,
                isBrowseAgain = !args.navSource.contentEquals(NavSource.CHECKOUT.value),
                // Whether the screen below this one in the back stack is a specific destination (raw resource id)
                isFromPreviousScreen = findNavController().previousBackStackEntry?.destination?.id == 2131296818,
                productName = args.productName,
                productId = args.productId,
                isGuestCartAddResult = args.isGuestCartAddResult,
            ),
        )

        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed on destroy. While it is enabled, the default back
        // behaviour does not run, so handleBackPress must do any navigation itself.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by super is discarded, and the ComposeView below is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle owner, not to window
            // detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenContent() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume after onCreate and again on every return to this screen, so
        // product details are requested each time.
        viewModel.onEvent(ProductDetailsEvent.OnProductDetails(productUrl = navArgs.productUrl))
    }

    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or any other result codes are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onEvent(ProductDetailsEvent.OnReturnedFromSignIn)
        }
    }

    override fun setUp() = Unit

    @Composable
    override fun ScreenContent() {
        // Read once so that the effects and the screen share the same instance.
        val productViewModel = viewModel
        ProductDetailsEffects(
            viewModel = productViewModel,
            onEffect = { effect -> handleEffect(effect) },
        )
        ProductDetailsScreen(
            viewModel = productViewModel,
            content = { ProductDetailsContent(viewModel = productViewModel) },
        )
    }
}
