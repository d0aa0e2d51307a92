/*
 * Base activity that moves the launch flow on only once consent has been answered, and otherwise
 * shows the consent banner again.
 */
package Z6

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.EntryPointAccessors
import navigation.LaunchNavigator
import model.ConsentType
import ya.ConsentManager

open class BaseConsentActivity<VM : ViewModel> : ComponentActivity() {

    /**
     * Fetched from the Hilt entry point on first use, when applicationContext is available.
     */
    private val consentManager: ConsentManager by lazy {
        EntryPointAccessors.fromApplication(applicationContext, ConsentManager.Access::class.java).consentManager()
    }

    /** Goes on once the user has answered; until then the consent banner opens again. */
    fun onConsentComplete() {
        if (consentManager.isAnswered(this)) LaunchNavigator.finishStep(this) else consentManager.show(this, ConsentType.BANNER)
    }
}
