/*
 * Collects the amendment view model's state and composes a padded column whose title shows the
 * order id. A QR-code button appears only once a loaded order has a check-in URL.
 */
package screen

import amendment.OrderAmendmentViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melretro.R

/** The amendment's header: the order and its QR-code page. */
@Composable
fun AmendmentContent(viewModel: OrderAmendmentViewModel, navigateToQrCodePage: (String) -> Unit) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.shop_amend_title, state.orderId))
        // A null order or a null check-in URL leaves the button out, and a click passes that URL
        // to navigateToQrCodePage.
        state.order?.checkInUrl?.let { url ->
            TextButton(onClick = { navigateToQrCodePage(url) }) { Text(stringResource(R.string.shop_qr_code)) }
        }
    }
}
