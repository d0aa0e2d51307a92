package launchscreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

open class BaseActivity<VM : ViewModel> : ComponentActivity()
