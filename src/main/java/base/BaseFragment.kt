package base

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import viewmodel.BaseViewModel

/** Base of the change-service screen. */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    /** This screen is where the flow started. */
    fun isRootScreen(): Boolean = findNavController().previousBackStackEntry == null
}
