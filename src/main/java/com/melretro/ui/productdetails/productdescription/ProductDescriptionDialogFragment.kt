/*
 * Shows a product description inside a DialogContainer, reading the text from the
 * "product_description" argument. The close action calls dismissDialog, which dismisses this
 * dialog.
 */
package com.melretro.ui.productdetails.productdescription

import androidx.compose.runtime.Composable
import designsystem.DialogContainer
import dialogs.BaseDialogFragment

class ProductDescriptionDialogFragment : BaseDialogFragment() {

    override fun dismissDialog() {
        dismiss()
    }

    @Composable
    override fun ScreenContent() {
        // Missing arguments or a missing key give an empty description.
        val productDescription = arguments?.getString("product_description") ?: ""
        DialogContainer(
            content = {
                ProductDescriptionContent(
                    description = productDescription,
                    onClose = { dismissDialog() },
                )
            },
        )
    }
}
