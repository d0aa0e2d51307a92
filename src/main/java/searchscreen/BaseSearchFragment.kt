package searchscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.melretro.ui.productlisting.CatalogFragment

/** The search screen's fragment base; G/H/I/Q are its create, create-view, destroy and resume steps. */
abstract class BaseSearchFragment<VM : ViewModel> : CatalogFragment() {

    abstract val viewModel: VM

    abstract fun setUpScreen()

    @Composable
    abstract fun Content()

    open fun G(savedInstanceState: Bundle?) {}

    abstract fun H(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    open fun I() {}

    open fun Q() {}

    /**
     * requireContext throws IllegalStateException when the fragment is not attached to a context.
     */
    fun X(): Context = requireContext()

    /**
     * Null when no arguments Bundle was set.
     */
    val g: Bundle? get() = arguments

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        G(savedInstanceState)
        setUpScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        H(inflater, container, savedInstanceState)

    override fun onResume() {
        super.onResume()
        Q()
    }

    override fun onDestroy() {
        I()
        super.onDestroy()
    }
}
