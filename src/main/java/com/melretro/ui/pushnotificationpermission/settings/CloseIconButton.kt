/*
 * A Close text button using the app's close string; the caller decides what the tap does.
 */
package com.melretro.ui.pushnotificationpermission.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melretro.R

@Composable
fun CloseIconButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.launch_close)) }
}
