/*
 * Shows cart recommendations as a Compose screen inside MainActivity and keeps its bottom
 * navigation hidden while the screen is visible. onCreate casts and stores the host activity, and
 * later lifecycle callbacks use that reference to hide the nav again and to show it on pause.
 */
package com.melretro.ui.main.cart.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.melretro.ui.main.MainActivity
import recommendations.NativeCartRecommendationsFragmentBase
import recommendations.NativeCartRecommendationsViewModel

class NativeCartRecommendationsFragment :
  NativeCartRecommendationsFragmentBase<NativeCartRecommendationsViewModel>() {

  val viewModel: NativeCartRecommendationsViewModel by viewModels()
  lateinit var mainActivity: MainActivity

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws if the host is not MainActivity. onStart, onResume and onPause all rely on
    // this field being set here.
    this.mainActivity = activity as MainActivity
    this.mainActivity.setBottomNavVisible(visible = false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View =
    ComposeView(requireContext()).apply {
      // Ties disposal of the composition to the destruction of the fragment view's lifecycle, not
      // to the ComposeView leaving its window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        val newState = rememberScreenState<NativeCartRecommendationsFragmentState>()

        newState.RenderScreen()
      }
    }

  override fun onStart() {
    super.onStart()
    // Hiding again here and in onResume undoes onPause, for example on returning from another
    // screen.
    this.mainActivity.setBottomNavVisible(visible = false)
  }

  override fun onResume() {
    super.onResume()
    mainActivity.setBottomNavVisible(visible = false)
  }

  /**
   * The bottom nav is hidden on create, start and resume, and shown again on pause, so it is
   * hidden only while this screen is shown.
   */
  override fun onPause() {
    super.onPause()
    mainActivity.setBottomNavVisible(visible = true)
  }
}
