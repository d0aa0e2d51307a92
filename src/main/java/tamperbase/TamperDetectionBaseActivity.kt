/*
 * An open ComponentActivity base typed by a view model, with no behaviour of its own.
 */
package tamperbase

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

open class TamperDetectionBaseActivity<VM : ViewModel> : ComponentActivity()
