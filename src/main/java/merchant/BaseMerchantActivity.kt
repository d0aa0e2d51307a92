package merchant

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.melretro.R

/** Base of the merchant flow's activity: puts the flow's nav host into [contentViewId]. */
abstract class BaseMerchantActivity<VM> : AppCompatActivity() {

    open val contentViewId: Int = R.id.the_aldi_content

    open fun hasSwipeBack(): Boolean = true

    /** The content: a ComposeView (which setContent reuses) under the container of the flow's nav host. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this))
        addContentView(FrameLayout(this).apply { id = contentViewId },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Starts the merchant graph (res/xml: this aapt has no navigation type) at [destination] with [args], unless the host already runs (e.g. after recreation). */
    fun showFlow(destination: Int, args: Bundle) {
        if (supportFragmentManager.findFragmentById(contentViewId) != null) return
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(contentViewId, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.merchant_graph)
        graph.setStartDestination(destination)
        host.navController.setGraph(graph, args)
    }
}
