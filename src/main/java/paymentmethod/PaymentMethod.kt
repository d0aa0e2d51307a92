/*
 * Payment methods screen built on the shared web page classes. The view model points at the web
 * shop's payment methods path with signIn set, and the fragment hands its string events to
 * loadPage.
 */
package paymentmethod

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import web.WebPageFragment
import web.WebPageViewModel

/** Base of the payment method activity. */
abstract class BaseActivity : AppCompatActivity()

/** Base of the payment method screen: its view model's URL events load into the web view. */
abstract class BaseComposeFragment<VM : WebPageViewModel> : WebPageFragment() {

    abstract val viewModel: VM

    open fun screenTitle(): String? = null

    /**
     * Passes the event string and this screen's view model to WebPageFragment.loadPage.
     */
    fun handleEvent(event: String) = loadPage(event, viewModel)
}

/** The web shop's payment methods page of the signed-in user. */
class PaymentMethodViewModel(application: Application) : WebPageViewModel(application, "web/payment-methods", signIn = true)
