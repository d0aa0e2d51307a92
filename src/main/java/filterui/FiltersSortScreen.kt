/*
 * Draws the sorts and facet values of the view model's state as radio-style rows. Each tap sends a
 * Pick event with the row's parameter name and value, and the button only calls onClose. Two flags
 * decide which facets appear.
 */
package filterui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melretro.ui.search.filters.FiltersSortEvent
import com.melretro.ui.search.filters.FiltersSortViewModel

/** The sorts and facets of one search; a pick marks the value, closing applies the picks to the results. */
@Composable
fun FiltersSortScreen(
    searchId: String?,
    useCategoryFilter: Boolean,
    useBrandNameFilter: Boolean,
    current: FiltersSortViewModel,
    onClose: () -> Unit
) {
    val state by current.state.collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text("Sort by")
        state.sorts.forEach { sort ->
            val picked = state.selected[sort.parameterName]?.let { it == sort.parameterValue } ?: sort.isActive
            Text((if (picked) "● " else "○ ") + sort.localizedName,
                Modifier.fillMaxWidth().clickable { current.onEvent(FiltersSortEvent.Pick(sort.parameterName, sort.parameterValue)) }.padding(8.dp))
        }
        // The brandName facet shows only with useBrandNameFilter, and every other facet only with
        // useCategoryFilter.
        state.facets.filter { if (it.config.parameterName == "brandName") useBrandNameFilter else useCategoryFilter }.forEach { facet ->
            Text(facet.localizedName, Modifier.padding(top = 16.dp))
            facet.filterValues.forEach { value ->
                val picked = state.selected[facet.config.parameterName] == value.key
                // Example: label Red with 12 documents, unpicked, reads "○ Red (12)".
                Text((if (picked) "● " else "○ ") + "${value.label} (${value.docCount})",
                    Modifier.fillMaxWidth().clickable { current.onEvent(FiltersSortEvent.Pick(facet.config.parameterName, value.key)) }.padding(8.dp))
            }
        }
        Button(onClick = onClose, modifier = Modifier.padding(top = 16.dp)) { Text("Show results") }
    }
}
