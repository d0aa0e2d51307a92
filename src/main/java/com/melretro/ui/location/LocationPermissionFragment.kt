/*
 * Fragment for asking the location permission. On view creation it registers permission callbacks,
 * sends the fetched location and then a screen-opened event to the view model, and returns a
 * ComposeView. A successful activity result with action "MERCHANT" closes the host activity and
 * opens MainActivity.
 */
package com.melretro.ui.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.melretro.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import geo.LocationProvider
import javax.inject.Inject
import locationkit.BaseFragment
import locationkit.LocationPermissionContent
import locationkit.LocationSource
import locationkit.PermissionState
import navigation.LaunchNavigator
import permission.LocationPermissionHandler

@AndroidEntryPoint
class LocationPermissionFragment : BaseFragment<LocationPermissionViewModel>() {
    val viewModel: LocationPermissionViewModel by viewModels()

    @Inject
    lateinit var navigator: LaunchNavigator

    @Inject
    lateinit var locationPermissionHandler: LocationPermissionHandler

    /**
     * Both helpers are lazy, so they are built on first use rather than when the fragment is
     * constructed.
     */
    private val permissionState by lazy { PermissionState(this) }

    private val locationSource by lazy { LocationSource(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Registered on every view creation, and each callback maps one-to-one onto a view model
        // event.
        locationPermissionHandler.register(
            fragment = this,
            callback = object : LocationPermissionHandler.Callback {
                override fun onGranted() {
                    viewModel.send(event = LocationPermissionEvent.PermissionGranted)
                }
                override fun onDenied() {
                    viewModel.send(event = LocationPermissionEvent.PermissionDenied)
                }
            }
        )

        // Location is sent before ScreenOpened, so the view model already holds it when it handles
        // the opening event.
        viewModel.send(event = LocationPermissionEvent.LocationReceived(LocationProvider.fetchLocation(activity)))
        viewModel.send(event = LocationPermissionEvent.ScreenOpened)

        // requireContext throws if the fragment is not attached, which it is during onCreateView.
        return ComposeView(context = requireContext()).apply {
            setContent {
                LocationPermissionContent(fragment = this@LocationPermissionFragment)
            }
        }
    }

    override fun onActivityResult(resultCode: ActivityResult) {
        // Only RESULT_OK with action "MERCHANT" is acted on; other actions, a null intent and
        // non-OK results do nothing here.
        if (resultCode.resultCode == Activity.RESULT_OK) {
            when (resultCode.data?.action) {
                "MERCHANT" -> {
                    // The host activity is finished, and MainActivity is started from this
                    // fragment's context.
                    activity?.finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }
                else -> {}
            }
        }
        // Called in every case, after any handling above.
        super.onActivityResult(resultCode)
    }

}
