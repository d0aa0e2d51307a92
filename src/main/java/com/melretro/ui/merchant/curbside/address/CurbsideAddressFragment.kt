/*
 * Shows the curbside address screen in Compose and turns platform events into view model actions.
 * Each time the view is created, it requests location permission and forwards the outcome as an
 * action. It then listens for a fragment result under "requestZipCode", sends Start and builds the
 * ComposeView around CurbsideAddressContent.
 */
package com.melretro.ui.merchant.curbside.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import curbsideaddress.CurbsideAddressArgs
import curbsideaddress.CurbsideBaseFragment
import curbsideaddress.ZipCodeResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import permission.LocationPermissionHandler

@AndroidEntryPoint
internal class CurbsideAddressFragment : CurbsideBaseFragment<CurbsideAddressViewModel>() {
    private val viewModel: CurbsideAddressViewModel by viewModels()

    private val args: CurbsideAddressArgs by navArgs()

    @Inject
    lateinit var locationPermissionHandler: LocationPermissionHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        super.onCreateView(inflater, group, bundle)
        // Whichever outcome the handler reports becomes a single action; the fragment keeps no
        // permission state of its own.
        locationPermissionHandler.requestLocationPermission(this, object : LocationPermissionHandler.Callback {
            override fun onPermissionGranted() {
                viewModel.onAction(CurbsideAddressAction.PermissionGranted)
            }

            override fun onPermissionDenied() {
                viewModel.onAction(CurbsideAddressAction.PermissionDenied)
            }
        })
        // The listener is tied to this fragment's lifecycle, so a result set under this key is
        // delivered once the fragment is at least started.
        setFragmentResultListener("requestZipCode", ZipCodeResultListener(this))

        // Start is sent on every view creation, for instance again when the view is rebuilt after
        // returning from the back stack.
        viewModel.onAction(CurbsideAddressAction.Start)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The ComposeView itself is passed as view, so the content can reach this Android
            // view.
            setContent { CurbsideAddressContent(viewModel = viewModel, view = this) }
        }
    }
}
