/*
 * Shows a checkout web page in a fragment, with the title taken from navigation arguments. Content
 * collects WebViewModel effects and renders its state through an inflated web view binding. The
 * web view client is set from client in onAttach, which runs before the fragment's view is
 * created.
 */
package com.melretro.ui.main.cart.checkout

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import checkout.BaseFragment
import checkout.CheckoutClient
import checkout.CheckoutFragmentArgs
import com.melretro.databinding.FragmentWebViewBinding
import screen.CollectEffects
import screen.ScreenHost
import web.CheckoutEffect
import web.WebPageState
import web.WebViewModel

open class CheckoutFragment : BaseFragment() {

  /**
   * Replacing this has effect only before onAttach, which copies it into webViewClient.
   */
  var client: CheckoutClient = CheckoutClient()
  final override val viewModel: WebViewModel by viewModels()

  final override fun getTitle(): String = navArgs.title

  /**
   * The base handler sets the activity result first, then every effect ends the whole activity,
   * not just this fragment.
   */
  final override fun handleEffect(effect: CheckoutEffect) {
    super.handleEffect(effect)
    requireActivity().finish()
  }

  /**
   * Resolved lazily from the fragment arguments on first read, for example by getTitle.
   */
  val navArgs: CheckoutFragmentArgs by navArgs()

  @Composable
  fun WebViewContent(state: WebPageState) {
    // The update block runs after inflation and again on recomposition, each time handing the
    // binding to bindWebView.
    AndroidViewBinding(FragmentWebViewBinding::inflate) { bindWebView(this) }
  }

  @Composable
  final override fun Content() {
    val model = viewModel
    // Each effect goes through handleEffect, so any effect closes the whole activity.
    CollectEffects(model) { effect -> handleEffect(effect) }
    ScreenHost(model) { state -> WebViewContent(state) }
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    webViewClient = client
  }
}
