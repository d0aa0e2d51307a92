/*
 * Shows a product description under a heading, with a Close button that only calls onClose;
 * dismissal is left to the caller.
 */
package com.melretro.ui.productdetails.productdescription

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ProductDescriptionContent(description: String, onClose: () -> Unit) {
    Text("Description")
    Text(description, Modifier.padding(vertical = 8.dp))
    TextButton(onClick = onClose) { Text("Close") }
}
