/*
 * Shows the walk-in address screen and wires outside input into its view model before drawing.
 * When the view is created, it registers a location-permission listener that turns a grant or a
 * denial into a view model event. It also listens for a zip-code fragment result and sends the zip
 * code from the navigation arguments. It then returns a Compose view that WalkinAddressContent
 * fills.
 */
package com.melretro.ui.merchant.walkin.address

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
import javax.inject.Inject
import androidx.fragment.app.setFragmentResultListener
import permission.LocationPermissionHandler
import walkinaddressui.WalkinAddressArgs
import walkinaddressui.WalkinAddressBaseFragment
import walkinaddressui.WalkinAddressContent
import walkinaddressui.ZipCodeResultListener

@AndroidEntryPoint
internal class WalkinAddressFragment : WalkinAddressBaseFragment<WalkinAddressViewModel>() {

    @Inject
    lateinit var locationPermissionHandler: LocationPermissionHandler

    private val args by navArgs<WalkinAddressArgs>()
    private val viewModel by viewModels<WalkinAddressViewModel>()

    override val title: String get() = getString(R.string.walkin_screen_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Each callback only forwards the outcome as a PermissionGranted or PermissionDenied
        // event.
        locationPermissionHandler.completeWithListener(this, object : LocationPermissionHandler.Listener {
            override fun onGranted() {
                viewModel.onEvent(WalkinAddressEvent.PermissionGranted)
            }

            override fun onDenied() {
                viewModel.onEvent(WalkinAddressEvent.PermissionDenied)
            }
        })

        // The key must match the one the sender uses with setFragmentResult. A result is delivered
        // only while this fragment is at least STARTED, and registering again replaces the earlier
        // listener for the same key.
        setFragmentResultListener("requestZipCode", ZipCodeResultListener(this))

        // This is sent on every view creation, after the listeners are set, so a rebuilt view
        // passes the argument zip code to the view model again.
        viewModel.onEvent(WalkinAddressEvent.ZipCodeReceived(args.zipCode))

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WalkinAddressContent(this@WalkinAddressFragment, this) }
        }
    }
}
