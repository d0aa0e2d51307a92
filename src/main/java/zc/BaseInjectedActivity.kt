package zc

import androidx.activity.ComponentActivity

/** Base of activities whose fields Hilt injects (`@AndroidEntryPoint` on the subclass). */
abstract class BaseInjectedActivity : ComponentActivity()
