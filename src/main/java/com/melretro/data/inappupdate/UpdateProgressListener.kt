/*
 * Turns each Play Core install state it receives into a notification change on the given service.
 * A DOWNLOADING update redraws one progress notification, and any end state removes it and stops
 * the service. Statuses such as PENDING or INSTALLING match no branch and change nothing.
 */
package com.melretro.data.inappupdate

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Shows the download of a flexible update as a progress notification and stops [service] once the
 * download has ended.
 */
class UpdateProgressListener(private val service: Service) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        val manager = service.getSystemService(NotificationManager::class.java)
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                val title = service.applicationInfo.loadLabel(service.packageManager)
                // Channels exist only from Android O on. Creating one again with the same id
                // leaves the existing channel in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(
                        NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW)
                    )
                }
                val total = state.totalBytesToDownload()
                // The math stays in Long before toInt: 2,500,000 of 10,000,000 bytes gives 25. An
                // unknown total of 0 gives 0 and an indeterminate bar.
                val percent = if (total > 0) (100 * state.bytesDownloaded() / total).toInt() else 0
                val notification = NotificationCompat.Builder(service, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(title)
                    .setProgress(100, percent, total <= 0)
                    .setOngoing(true)
                    .build()
                // The fixed NOTIFICATION_ID makes each update replace the last notification
                // instead of adding a new one.
                manager.notify(NOTIFICATION_ID, notification)
            }

            // DOWNLOADED also ends this, so the notification goes away once the download finishes,
            // before any install.
            InstallStatus.DOWNLOADED, InstallStatus.INSTALLED, InstallStatus.FAILED, InstallStatus.CANCELED -> {
                manager.cancel(NOTIFICATION_ID)
                service.stopSelf()
            }
        }
    }

    private companion object {
        const val CHANNEL_ID = "channel.id.update"
        const val NOTIFICATION_ID = 22
    }
}
