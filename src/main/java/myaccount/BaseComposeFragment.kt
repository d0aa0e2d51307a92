package myaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** Base of the account screens hosted in a ComposeView. */
abstract class BaseComposeFragment<VM : ViewModel> : Fragment()
