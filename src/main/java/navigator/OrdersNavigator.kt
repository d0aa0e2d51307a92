package navigator

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.melretro.R

/** Navigation between the orders screens of the main graph. */
class OrdersNavigator(private val fragment: Fragment) {

    /** The order's details in place of the current screen. */
    fun navigateToOrderDetails(orderId: String) {
        val controller = NavHostFragment.findNavController(fragment)
        val current = controller.currentDestination?.id ?: return
        controller.navigate(R.id.orderDetailsFragment, bundleOf("reference" to orderId),
            NavOptions.Builder().setPopUpTo(current, true).build())
    }

    fun navigateUp() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
