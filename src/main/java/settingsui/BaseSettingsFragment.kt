/*
 * Base for settings fragments whose view is an empty frame. ContentWrapper draws the shared
 * settings content and passes this fragment to it.
 */
package settingsui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.melretro.ui.settings.SettingsContent

abstract class BaseSettingsFragment<VM : ViewModel> : Fragment() {

    /**
     * A new empty frame built from the inflater's context, not an inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    @Composable
    fun ContentWrapper() {
        SettingsContent(this)
    }
}
