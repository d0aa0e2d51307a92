/*
 * Shows checkout as Compose content driven by CheckoutActivityViewModel, and closes the activity
 * on back press and whenever the view model emits an effect.
 */
package com.melretro.ui.main.cart.checkout

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import checkout.BaseActivity
import com.melretro.R
import checkout.CheckoutActivityViewModel
import screen.CollectEffects
import screen.ScreenHost

class CheckoutActivity : BaseActivity<CheckoutActivityViewModel>() {

  val viewModel: CheckoutActivityViewModel by viewModels()

  val hostViewId = 2131296503

  override fun getLayoutId(): Int = R.layout.activity_checkout

  @Composable
  fun RenderContent() {
    val model = viewModel
    // Any emitted effect ends the activity, and the effect value itself is not looked at.
    CollectEffects(model) { finish() }
    ScreenHost(model) { state -> state.RenderScreen() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Tied to this activity's lifecycle, this callback replaces default back handling with closing
    // checkout.
    onBackPressedDispatcher.addCallback(this) {
      // Handle the back button event

      finish()
    }

    setContent {
      RenderContent()
    }
  }
}
