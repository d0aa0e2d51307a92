/*
 * Hosts the location permission screen in Compose, handing the whole layout to ActivityContent. A
 * view-binding layout can be embedded inside the scaffold's permission dialog slot through
 * PermissionRequestContent, which ScreenContent wires in alongside the view model.
 */
package com.melretro.ui.location

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.melretro.databinding.ActivityLocationPermissionBinding
import common.StateLambda
import dagger.hilt.android.AndroidEntryPoint
import locationkit.BaseComposeActivity
import locationkit.LocationPermissionActivityViewModel
import scaffold.LocationPermissionScaffold
import screens.ActivityContent
import windowinsets.applyEdgeToEdge

@AndroidEntryPoint
class LocationPermissionActivity : BaseComposeActivity<LocationPermissionActivityViewModel>() {
    val viewModel: LocationPermissionActivityViewModel by viewModels()

    // Resource id handed to the base activity
    override val contentViewId: Int = 2131296804

    @Composable
    fun PermissionRequestContent() {
        // The factory inflates the binding once, and the update callback runs after inflation and
        // again on recomposition.
        AndroidViewBinding(
            factory = ActivityLocationPermissionBinding::inflate,
            update = StateLambda(1, this)
        )
    }

    @Composable
    fun ScreenContent() {
        LocationPermissionScaffold.Content(
            viewModel = viewModel,
            permissionMessageDialog = { PermissionRequestContent() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before setContent so the first composition already lays out under the system bars
        // and keyboard insets.
        window.applyEdgeToEdge(enableImeInsets = true)

        setContent {
            ActivityContent(this@LocationPermissionActivity)
        }
    }

}
