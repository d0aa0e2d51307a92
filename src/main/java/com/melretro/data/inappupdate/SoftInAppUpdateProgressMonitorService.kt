package com.melretro.data.inappupdate

import android.content.Intent
import android.os.IBinder
import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Forwards in-app update progress to the listener while the service runs; Hilt injects
 * appUpdateManager when the service is created.
 */
@AndroidEntryPoint
class SoftInAppUpdateProgressMonitorService : BaseService() {
    @Inject lateinit var appUpdateManager: AppUpdateManager

    /**
     * Started service only; binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Unregister before the base teardown so no progress callback reaches a destroyed service.
        appUpdateManager.unregisterListener(listener)
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // Each start command registers the same listener instance again.
        appUpdateManager.registerListener(listener)
        return super.onStartCommand(intent, flags, startId)
    }

    val listener = UpdateProgressListener(this)

    companion object {
        const val REQUEST_ID = 0
    }
}
