/*
 * Shows merchant-notification Compose content in a dialog, backed by a view model scoped to this
 * fragment. Before the base class builds the view, servicesLocationSource receives the fragment.
 * Content installs a result effect and the notification screen around the merchant content. A
 * successful activity result with the "MERCHANT" action sends Continue to the view model and
 * closes the dialog.
 */
package com.melretro.ui.merchant.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import location.servicesLocationSource
import merchantdialog.BaseComposeDialogFragment
import merchantdialog.MerchantNotificationViewModel
import merchantdialog.ResultHandler
import merchantdialog.ScreenContent
import notification.NotificationResultEffect
import notification.NotificationScreen

class MerchantNotificationDialogFragment : BaseComposeDialogFragment() {

    private val viewModel by viewModels<MerchantNotificationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        servicesLocationSource(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun Content() {
        val model = viewModel
        // remember keyed on this fragment keeps one ResultHandler across recompositions and builds
        // a new one only when the key changes.
        NotificationResultEffect(model, remember(this) { ResultHandler(fragment = this) })
        NotificationScreen(model) {
            ScreenContent(model)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with the action "MERCHANT" continues and dismisses; any other action,
            // a null intent or another result code does nothing here.
            when (result.data?.action) {
                "MERCHANT" -> {
                    viewModel.onAction(MerchantNotificationAction.Continue)
                    dismiss()
                }
            }
        }
        // The base class gets the result in every case, including after dismiss.
        super.onActivityResult(result)
    }

    override fun configure() {}
}
