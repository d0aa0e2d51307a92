/*
 * Shows a fixed prompt to choose the delivering store, then the given body, inside a
 * MerchantColumn.
 */
package scaffold

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.melretro.ui.merchant.MerchantColumn

@Composable
fun MerchantScaffold(body: @Composable () -> Unit) {
    MerchantColumn {
        Text("Choose the store that delivers your order")
        body()
    }
}
