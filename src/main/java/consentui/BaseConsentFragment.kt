/*
 * Base for fragments typed by a view model. Its ContentWrapper draws the store locator consent
 * content for this fragment, and that content's cast requires the fragment to be a
 * StoreLocatorConsentFragment.
 */
package consentui

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.melretro.ui.settings.storeLocatorLegal.consent.StoreLocatorConsentContent

abstract class BaseConsentFragment<VM : ViewModel> : Fragment() {

    @Composable
    fun ContentWrapper() {
        StoreLocatorConsentContent(this)
    }
}
