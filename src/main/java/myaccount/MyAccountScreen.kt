/*
 * Draws the account screen from the view model's state. It shows a loading text, or the signed-in
 * user with details and sign-out buttons, or a sign-in button with any error or cancellation note.
 * Sign-in starts the view model's login intent through the launcher the caller supplies.
 */
package myaccount

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bribevex.aldiauthentication.ui.myaccount.details.MyAccountDetailsActivity
import com.melretro.R

@Composable
fun MyAccountScreen(isPrefixEnabled: Boolean, viewModel: MyAccountViewModel, resultLauncher: ActivityResultLauncher<Intent>) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.shop_my_account_title))
        val user = state.user
        // Loading is tested first, so while a load runs only the loading text shows, even if a
        // user is known.
        when {
            state.loading -> Text(stringResource(R.string.shop_loading))
            user != null -> {
                // With the prefix flag, the greeting is a formatted string built from the first
                // name; without it, the user's name is shown as is.
                Text(if (isPrefixEnabled) stringResource(R.string.shop_my_account_greeting, user.firstName) else user.name)
                Text(user.email)
                // Opened with a plain startActivity, so no result comes back to this screen.
                Button(onClick = { context.startActivity(Intent(context, MyAccountDetailsActivity::class.java)) }) {
                    Text(stringResource(R.string.shop_my_account_details))
                }
                // logout resets the state, so the next recomposition falls to the sign-in branch.
                Button(onClick = { viewModel.logout() }) { Text(stringResource(R.string.shop_sign_out)) }
            }
            else -> {
                // A failed load sets the error. A cancellation only copies the state, so an
                // earlier error and the cancelled note can show together.
                state.error?.let { Text(stringResource(R.string.shop_sign_in_failed, it)) }
                if (state.cancelled) Text(stringResource(R.string.shop_sign_in_cancelled))
                // The intent is requested from the view model at click time, not during
                // composition.
                Button(onClick = { resultLauncher.launch(viewModel.loginIntent()) }) {
                    Text(stringResource(R.string.shop_sign_in))
                }
            }
        }
    }
}
