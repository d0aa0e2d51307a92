package maintenance

import analytics.AnalyticsHelper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.EntryPointAccessors

open class BaseMaintenanceActivity<VM : ViewModel> : ComponentActivity() {

    val analyticsHelper: AnalyticsHelper by lazy {
        EntryPointAccessors.fromApplication(applicationContext, AnalyticsHelper.Access::class.java).analyticsHelper()
    }
}
