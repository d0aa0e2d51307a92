/*
 * Navigates among order screens through the NavController of the given fragment's host.
 * navigateToOrderDetails avoids stacking duplicate details, and navigateUp follows the graph's up
 * rules.
 */
package navigator

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.melretro.R

/** Navigation between the orders screens of the main graph. */
class OrdersNavigator(private val fragment: Fragment) {

    /** The order's details in place of the current screen: back to them when they opened it. */
    fun navigateToOrderDetails(orderId: String) {
        val controller = NavHostFragment.findNavController(fragment)
        val opener = controller.previousBackStackEntry
        // Example: details for reference A open another screen that links to A again. The previous
        // entry is details with reference A, so popping returns to it instead of adding a copy.
        if (opener?.destination?.id == R.id.orderDetailsFragment && opener.arguments?.getString("reference") == orderId) {
            controller.popBackStack()
            return
        }
        // With no current destination, nothing is navigated.
        val current = controller.currentDestination?.id ?: return
        // popUpTo the current destination, inclusive, replaces it, so back from the details skips
        // the screen that opened them.
        controller.navigate(R.id.orderDetailsFragment, bundleOf("reference" to orderId),
            NavOptions.Builder().setPopUpTo(current, true).build())
    }

    fun navigateUp() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
