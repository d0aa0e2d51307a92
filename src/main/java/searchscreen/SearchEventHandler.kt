/*
 * Carries out each search effect after clearing focus. Product taps go to details tagged as coming
 * from search, and filters open the dialog for that search id.
 */
package searchscreen

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.focus.FocusManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melretro.R
import com.melretro.ui.productlisting.openProduct
import com.melretro.ui.search.SearchEffect

/** Carries out the search screen's effects: product details, a keyword's page, the filters dialog. */
class SearchEventHandler(private val fragment: Fragment, private val focusManager: FocusManager) {

    fun handle(effect: Any) {
        focusManager.clearFocus()
        // Effects of any other type match no branch and do nothing.
        when (effect) {
            is SearchEffect.OpenProduct -> openProduct(fragment, effect.product, "search")
            is SearchEffect.OpenFilters -> fragment.findNavController().navigate(
                R.id.filtersSortDialogFragment,
                bundleOf("searchId" to effect.searchId, "category_filter" to true, "brand_name_filter" to true)
            )
            is SearchEffect.OpenRedirect -> if (effect.url.startsWith("/")) {
                // A url starting with a slash, such as /sale, opens as an in-app page; any other
                // url goes to the system's view intent.
                fragment.findNavController().navigate(R.id.curatedPlpFragment, bundleOf("pagePath" to effect.url))
            } else {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
            }
        }
    }
}
