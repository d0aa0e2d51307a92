/*
 * Shows the activity title, then either a loading text, the user's first name, last name, name and
 * email, or an error message. produceState fetches the user info once per activity and starts at
 * null, so null means still loading.
 */
package com.bribevex.aldiauthentication.ui.myaccount.details

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bribevex.aldiauthentication.data.model.ciam.UserInfoResponseDto
import com.melretro.R
import dg.AldiAuth

/** The signed-in user's details from the user-info answer. */
@Composable
fun MyAccountDetailsContent(activity: Activity) {
    val result = produceState<Result<UserInfoResponseDto>?>(null, activity) {
        val aldiAuth = AldiAuth.services(activity).aldiAuth()
        // A signed-out user gets a failure carrying the not-signed-in text, which is shown below.
        // Any exception from userInfo is caught into a failure.
        value = if (aldiAuth.isLoggedIn()) runCatching { aldiAuth.userInfo() }
        else Result.failure(IllegalStateException(activity.getString(R.string.shop_not_signed_in)))
    }.value
    Column(Modifier.padding(16.dp)) {
        Text(activity.title.toString())
        when {
            result == null -> Text(stringResource(R.string.shop_loading))
            // getOrThrow cannot throw here, since isSuccess was checked first.
            result.isSuccess -> result.getOrThrow().let { user ->
                Text(stringResource(R.string.shop_first_name, user.firstName))
                Text(stringResource(R.string.shop_last_name, user.lastName))
                Text(stringResource(R.string.shop_name, user.name))
                Text(stringResource(R.string.shop_email, user.email))
            }
            else -> Text(result.exceptionOrNull()?.message.orEmpty())
        }
    }
}
