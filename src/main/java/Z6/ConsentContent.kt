/*
 * Draws the consent screen: a heading, a centred message and a continue button, stacked in the
 * middle of a padded full-screen column. The button only forwards onComplete, so what completing
 * means is left to the caller.
 */
package Z6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melretro.R

@Composable
fun ConsentContent(onComplete: () -> Unit) {
    MaterialTheme {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.launch_consent_title), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.launch_consent_message), textAlign = TextAlign.Center)
            Button(onClick = onComplete) { Text(stringResource(R.string.launch_consent_continue)) }
        }
    }
}
