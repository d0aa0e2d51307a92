/*
 * Shows a push-notification permission sheet with one item per channel, seeding each item's
 * enabled flag from a private shared-preferences file through the companion helper. onCreate sends
 * Initialize to the view model and stores the value returned by x, built around a
 * NotificationPermissionCallback, in the shared NotificationPermissions.permissionLauncher. It
 * then sets Compose content that collects the view model state and passes isRemoteDataSupported
 * into PermissionContent, so the sheet is rebuilt whenever that flag changes. The sheet's actions
 * are remembered against this activity, so recomposition reuses them.
 */
package com.melretro.ui.pushnotificationpermission

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource


import notificationpermission.NotificationPermissionCallback
import notificationpermission.NotificationPermissions

import permissionitems.PermissionItem

import permissionscreen.BasePushNotificationPermissionActivity
import permissionscreen.DismissAction
import permissionscreen.PermissionCancelledAction
import permissionscreen.PermissionDeniedAction
import permissionscreen.PermissionGrantedAction
import permissionscreen.PermissionStateChangedAction
import permissionscreen.PermissionsSetAction

import permissionsheet.PermissionSheet

import permissiontexts.PermissionHeader

class PushNotificationPermissionActivity : BasePushNotificationPermissionActivity<PushNotificationPermissionViewModel>() {
    companion object {
        @JvmStatic
        fun isPreferenceEnabled(key: String): Boolean {
            return NotificationPermissions.context
                ?.getSharedPreferences("bribevex.pushnotification", 0)
                ?.getBoolean(key, false) ?: false
        }
    }

    val viewModel: PushNotificationPermissionViewModel by viewModels()

    @Composable
    fun PermissionContent(remoteDataSupported: Boolean) {
        val pushNotificationConfig = PermissionHeader(
            stringResource(2131952464),
            stringResource(2131952466),
            stringResource(2131952465),
            stringResource(2131952457),
        )
        // LinkedHashMap keeps insertion order, so the remote data item, when present, is listed
        // before the news item; both are keyed by the channel's preference key.
        val permissions = LinkedHashMap<String, PermissionItem>()
        // When remoteDataSupported is false the map ends up holding only the news entry.
        if (remoteDataSupported) {
            val remoteData: PushNotificationChannel = PushNotificationChannel.RemoteData
            val remoteDataKey = remoteData.preferenceKey
            // The stored preference for the same key, not a permission check, supplies the item's
            // enabled flag.
            permissions.put(
                remoteDataKey,
                PermissionItem(
                    remoteDataKey,
                    stringResource(2131952463),
                    stringResource(2131952462),
                    stringResource(2131952461),
                    stringResource(2131952469),
                    false,
                    isPreferenceEnabled(remoteData.preferenceKey),
                    stringResource(2131952836),
                    stringResource(2131952835),
                )
            )
        }

        val news: PushNotificationChannel = PushNotificationChannel.News
        val newsKey = news.preferenceKey
        permissions.put(
            newsKey,
            PermissionItem(
                newsKey,
                stringResource(2131952460),
                stringResource(2131952459),
                stringResource(2131952458),
                stringResource(2131952469),
                false,
                isPreferenceEnabled(news.preferenceKey),
                stringResource(2131952836),
                stringResource(2131952835),
            )
        )
        // Resolved without using the result.
        stringResource(2131952458)

        // Each action is remembered with this activity as its key, so the same instances survive
        // recomposition and are rebuilt only for a different activity instance.
        PermissionSheet(
            pushNotificationConfig,
            permissions,
            null,
            2131165541,
            remember(this) { DismissAction(this) },
            remember(this) { PermissionsSetAction(this) },
            remember(this) { PermissionStateChangedAction(0, this) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize is sent on every onCreate, recreation included, and before setContent starts
        // collecting state.
        viewModel.mainViewEventHandler(PushNotificationPermissionEvent.Initialize)

        val context = NotificationPermissions.context

        // Any launcher stored earlier is replaced; granted and denied outcomes get actions holding
        // this activity, while the cancel action takes no arguments.
        NotificationPermissions.permissionLauncher = x(
            NotificationPermissionCallback(
                this,
                PermissionGrantedAction(0, this),
                PermissionCancelledAction(),
                PermissionDeniedAction(this),
            ),
            ActivityResultContracts.RequestPermission(),
        )

        setContent {
            // collectAsState recomposes on each emitted state, but only isRemoteDataSupported
            // reaches the content.
            val state by viewModel.state.collectAsState()
            PermissionContent(state.isRemoteDataSupported)
        }
    }
}
