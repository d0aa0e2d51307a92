/*
 * Builds the payment method screen in Compose. Content forwards view model events to handleEvent
 * and lets ViewModelScaffold supply a nullable WebScreenState to renderContent. renderContent
 * embeds the XML payment layout through view binding.
 */
package com.melretro.ui.main.more.paymentmethod

import web.WebScreenState
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.viewModels
import com.melretro.databinding.FragmentPaymentMethodBinding
import paymentmethod.BaseComposeFragment
import paymentmethod.PaymentMethodViewModel
import screen.ObserveEvents
import screen.ViewModelScaffold

class PaymentMethodFragment : BaseComposeFragment<PaymentMethodViewModel>() {

    override val viewModel: PaymentMethodViewModel by viewModels()

    @Composable
    override fun Content() {
        val paymentMethodViewModel = viewModel
        ObserveEvents(paymentMethodViewModel) { event ->
            handleEvent(event)
        }
        ViewModelScaffold(paymentMethodViewModel) { prefixResponse ->
            renderContent(prefixResponse)
        }
    }

    @Composable
    fun renderContent(prefixResponse: WebScreenState?) {
        AndroidViewBinding(FragmentPaymentMethodBinding::inflate) {
            // Lets LiveData expressions in the layout update, and stop, with the fragment's view
            // lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * No title is supplied for this screen.
     */
    override fun screenTitle(): String? = null
}
