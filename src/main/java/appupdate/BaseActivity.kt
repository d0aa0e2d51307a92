/*
 * Open ComponentActivity subclass typed by a ViewModel, adding no behavior.
 */
package appupdate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

open class BaseActivity<VM : ViewModel> : ComponentActivity()
