/*
 * An open ComponentActivity base typed by a view model, with no behaviour of its own.
 */
package walkthroughbase

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

open class WalkthroughBaseActivity<VM : ViewModel> : ComponentActivity()
