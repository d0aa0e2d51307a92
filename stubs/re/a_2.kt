// Stand-in for the APM agent's menu-callback hooks (enter/exit around onOptionsItemSelected; agent not served): no-ops.
package re

import android.view.MenuItem

object a_2 {
    @JvmStatic
    fun t(item: MenuItem) = Unit

    @JvmStatic
    fun u() = Unit
}
