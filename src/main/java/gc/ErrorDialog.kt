/*
 * Builds and shows the shop error dialog at once; the retry button runs the callback, and cancel
 * only closes the dialog.
 */
package gc

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.melretro.R

/** The generic error dialog with a retry button. */
fun showErrorDialog(context: Context, onRetry: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(R.string.shop_error_title)
        .setMessage(R.string.shop_error_message)
        .setPositiveButton(R.string.shop_retry) { _, _ -> onRetry() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
