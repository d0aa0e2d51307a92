/*
 * Lists merchants around a curbside location and opens a merchant's menu when one is picked. After
 * the view is created, the navigation arguments decide whether the view model gets a coordinates
 * action or an address action, with isRootScreen() passed along as the refresh flag. Content
 * connects the shared selection screen to onMerchantSelected and fills its body with
 * CurbsideMerchantSelectionBody. Picking a merchant launches the menu route with shouldReplace
 * set, carrying coordinates forward from either the arguments or the merchant.
 */
package com.melretro.ui.merchant.curbside.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melretro.ui.merchant.models.Merchant
import curbsideselection.CurbsideMerchantSelectionArgs
import curbsideselection.MerchantSelectionBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import injection.ViewModelFactory
import javax.inject.Inject
import merchantselection.MerchantSelectionContent
import merchantselection.MerchantSelectionScreen
import viewmodel.BaseViewModel

@AndroidEntryPoint
internal class CurbsideMerchantSelectionFragment : MerchantSelectionBaseFragment() {

    private val args: CurbsideMerchantSelectionArgs by navArgs()

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: CurbsideMerchantSelectionViewModel by viewModels()

    /**
     * This returns the same instance held in viewModel, so the base class and Content work on one
     * view model.
     */
    override fun baseViewModel(): BaseViewModel = viewModel

    override fun screenTitle(): String = getString(2131951693)

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        // The base class's view is not returned; the call is kept only for its side effects, and
        // the ComposeView replaces it.
        super.onCreateView(inflater, group, bundle)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@CurbsideMerchantSelectionFragment.Content() }
        }
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        // Coordinates take precedence over the address when both are given
        if (args.atItemSelection.length > 0 && args.todoItemSelection.length > 0) {
            viewModel.onAction(
                CurbsideMerchantSelectionAction.CoordinatesSelected(
                    lat = args.atItemSelection.toDouble(),
                    lng = args.todoItemSelection.toDouble(),
                    merchantId = args.merchantId,
                    refresh = isRootScreen()
                )
            )
        } else {
            viewModel.onAction(
                CurbsideMerchantSelectionAction.AddressSelected(
                    args.address,
                    args.merchantId,
                    isRootScreen()
                )
            )
        }
    }

    /**
     * Each coordinate is chosen on its own. On a non-root screen with atItemSelection "1.5", that
     * string passes through unchanged. On a root screen, or when an argument is empty, the
     * merchant's latitude or longitude is used instead, and a null value becomes an empty string.
     */
    private fun onMerchantSelected(merchant: Merchant) {
        uiManager.launchScreen(
            Screen.MerchantRoute.Menu(
                merchant,
                MerchantData(
                    args.merchantAt,
                    mapType = args.mapType,
                    atItemSelection = if (isRootScreen() || args.atItemSelection.isEmpty()) {
                        // A Double keeps its decimal form here; for example, 40.0 becomes "40.0".
                        merchant.latitude?.toString().orEmpty()
                    } else {
                        args.atItemSelection
                    },
                    todoItemSelection = if (isRootScreen() || args.todoItemSelection.isEmpty()) {
                        merchant.longitude?.toString().orEmpty()
                    } else {
                        args.todoItemSelection
                    }
                )
            ),
            shouldReplace = true
        )
    }

    @Composable
    override fun Content() {
        val selectionViewModel = viewModel
        // Both composables share one instance: the screen receives the selection callback, and the
        // content receives the curbside body as its slot.
        MerchantSelectionScreen(
            viewModel = selectionViewModel,
            onMerchantSelected = ::onMerchantSelected
        )
        MerchantSelectionContent(
            viewModel = selectionViewModel,
            content = { CurbsideMerchantSelectionBody(selectionViewModel) }
        )
    }
}
