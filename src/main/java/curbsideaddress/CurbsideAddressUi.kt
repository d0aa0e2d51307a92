/*
 * Navigation and result glue for the curbside address screen. It holds an args class whose
 * fromBundle ignores the bundle, and a fragment-result listener that forwards a zip code to the
 * address view model.
 */
package curbsideaddress

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgs
import com.melretro.ui.merchant.curbside.address.CurbsideAddressAction
import com.melretro.ui.merchant.curbside.address.CurbsideAddressViewModel
import viewmodel.BaseViewModel

abstract class CurbsideBaseFragment<VM : BaseViewModel> : Fragment()

class CurbsideAddressArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CurbsideAddressArgs()
    }
}

/** The zip code screen's answer (key "zipCode") goes to the curbside address view model. */
class ZipCodeResultListener(private val fragment: Fragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // The result key is ignored, and a bundle without zipCode sends no action.
        bundle.getString("zipCode")?.let {
            ViewModelProvider(fragment)[CurbsideAddressViewModel::class.java].onAction(CurbsideAddressAction.ZipCode(it))
        }
    }
}
