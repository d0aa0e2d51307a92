/*
 * Renders the checkout activity by inflating its layout in an AndroidView and putting a
 * NavHostFragment for the checkout graph into checkout_host. CheckoutActivityViewModel starts from
 * a fresh CheckoutScreenState.
 */
package checkout

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import com.melretro.R
import mvi.MviViewModel

/** What the checkout activity shows: its layout with the checkout graph in the host view. */
class CheckoutScreenState {

    @Composable
    fun RenderScreen() {
        // The composition must run inside a BaseActivity, which the factory also casts to
        // FragmentActivity to reach its fragment manager.
        val activity = LocalContext.current as BaseActivity<*>
        AndroidView(factory = { context ->
            val root = LayoutInflater.from(context).inflate(activity.getLayoutId(), FrameLayout(context), false)
            val fragments = (activity as FragmentActivity).supportFragmentManager
            if (fragments.findFragmentById(R.id.checkout_host) == null) {
                // The check above skips this when the fragment manager already holds a host, as
                // after recreation, so only one NavHostFragment exists. commit schedules the
                // transaction rather than running it at once.
                fragments.commit {
                    // The activity intent's extras become the start destination's arguments.
                    val host = NavHostFragment.create(R.xml.checkout_graph, activity.intent.extras)
                    replace(R.id.checkout_host, host)
                    // As the primary navigation fragment, the host handles back presses first.
                    setPrimaryNavigationFragment(host)
                }
            }
            root
        })
    }
}

class CheckoutActivityViewModel(application: Application) : MviViewModel<CheckoutScreenState, Unit>(application, CheckoutScreenState())
