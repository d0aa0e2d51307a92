/*
 * Shows the delivery merchant-selection screen and starts the merchant lookup from navigation
 * arguments. The base class gets this fragment's DeliveryMerchantSelectionViewModel through
 * provideViewModel. onViewCreated sends one of two events. WithCoordinates is sent when both
 * latitude and longitude arguments are non-empty; otherwise WithoutCoordinates is sent with the
 * postcode and suburb. Content composes the selection screen and a scaffold whose body reads the
 * same view model.
 */
package com.melretro.ui.merchant.delivery.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melretro.ui.merchant.delivery.selection.DeliveryMerchantSelectionViewModel
import com.melretro.ui.merchant.delivery.selection.MerchantSelectionEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import merchantscreen.MerchantSelectionScreen
import navigation.MerchantNavigator
import scaffold.MerchantScaffold
import selectionbody.MerchantSelectionBody
import selectionui.BaseMerchantSelectionFragment
import selectionui.MerchantSelectionArgs
import selectionui.MerchantSelectionCallback
import selectionui.MerchantSelectionContent
import viewmodel.MerchantSelectionViewModel

@AndroidEntryPoint
class DeliveryMerchantSelectionFragment : BaseMerchantSelectionFragment() {

    private val viewModel by viewModels<DeliveryMerchantSelectionViewModel>()
    private val navArgs by navArgs<MerchantSelectionArgs>()

    @Inject lateinit var navigator: MerchantNavigator

    /**
     * This hands the base class the same instance that the events below are sent to, so both work
     * on one state.
     */
    override fun provideViewModel(): MerchantSelectionViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MerchantSelectionContent(fragment = this@DeliveryMerchantSelectionFragment) }
        }
    }

    /**
     * The lookup event is sent from here, so it fires again each time the view is recreated, not
     * only on first creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (selectionArgs().lat.isNotEmpty() && selectionArgs().long.isNotEmpty()) {
            viewModel.onEvent(
                event = MerchantSelectionEvent.WithCoordinates(
                    lat = selectionArgs().lat.toDouble(),
                    long = selectionArgs().long.toDouble(),
                    tag = selectionArgs().tag,
                    token = token(),
                )
            )
        } else {
            viewModel.onEvent(
                event = MerchantSelectionEvent.WithoutCoordinates(
                    postCode = selectionArgs().postCode,
                    suburb = selectionArgs().suburb,
                    tag = selectionArgs().tag,
                    token = token(),
                )
            )
        }
    }

    @Composable
    override fun Content() {
        // A single view model reference is shared by the screen and the scaffold body, so both
        // render from one state.
        val selectionViewModel = viewModel
        MerchantSelectionScreen(
            selectionViewModel,
            remember(this) { MerchantSelectionCallback(fragment = this) },
        )
        MerchantScaffold(
            body = {
                MerchantSelectionBody(
                    viewModel = selectionViewModel,
                )
            }
        )
    }

    /**
     * Reading navArgs builds the arguments class from the fragment's arguments bundle and throws
     * IllegalStateException if that bundle is missing.
     */
    fun selectionArgs(): MerchantSelectionArgs = navArgs
}
