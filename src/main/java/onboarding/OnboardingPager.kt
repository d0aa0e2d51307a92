/*
 * Shows the onboarding pages one at a time, with dot indicators. The page index is kept with
 * rememberSaveable, so it survives configuration changes. Each shown page is reported through
 * onPageShown. The main button moves forward and turns into finish on the last page, where skip is
 * hidden. An index outside the list renders only the title.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pagerstyle.PagerStyle
import walkthroughbase.OnboardingPageProvider.OnboardingPages

/**
 * The onboarding pages one at a time: next moves on, the last page's button finishes, skip leaves with the
 * index of the page it was pressed on.
 */
@Composable
fun OnboardingPager(
    pages: OnboardingPages,
    title: String,
    showSkip: Boolean,
    style: PagerStyle,
    initialPage: Int?,
    onPageShown: () -> Unit,
    onSkip: (Int) -> Unit,
    onFinish: () -> Unit
) {
    // initialPage is read only on the first composition; later changes of the argument do not move
    // the pager. A null value starts at page 0.
    var index by rememberSaveable { mutableIntStateOf(initialPage ?: 0) }
    val items = pages.items
    // Fires again for each index change and page-count change, and also on a fresh composition.
    // For example, pages 0, 1 and 2 give three calls. An empty list reports nothing.
    LaunchedEffect(index, items.size) { if (items.isNotEmpty()) onPageShown() }
    MaterialTheme {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // An index past the end, such as initialPage 5 with three pages, returns from the
            // Column after the title, so no page, dots or buttons are drawn.
            val page = items.getOrNull(index) ?: return@Column
            Text(page.title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Text(page.subtitle, textAlign = TextAlign.Center)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items.indices.forEach {
                    // One dot per page; only the dot at the current index uses the active color.
                    Box(Modifier.size(style.indicatorSize).background(if (it == index) style.activeIndicator else style.inactiveIndicator, CircleShape))
                }
            }
            // With a single page, index 0 is the last, so the only button finishes and skip never
            // appears.
            val last = index == items.lastIndex
            // index grows only when it is not last, so it never passes lastIndex through this
            // button.
            Button(onClick = { if (last) onFinish() else index++ }) { Text(if (last) pages.finishTitle else pages.nextTitle) }
            if (showSkip && !last) {
                // Reports the page the user was on; skipping from the second page passes 1.
                TextButton(onClick = { onSkip(index) }) { Text(pages.skipTitle) }
            }
        }
    }
}
