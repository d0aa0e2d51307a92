package com.melretro

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ShopServer

/**
 * The README's start command (not part of the test run): with the stand-in shop server running, starts the manifest's launcher, or the activity named by
 * -Dstart.activity with the string extras of -Dstart.extras=key=value,..., as the host does, and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        ShopServer.start()
        val context = RuntimeEnvironment.getApplication()
        val intent = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(context, it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }
            ?.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        val activity = Screen.start(intent)
        println("== ${activity.javaClass.name}")
        Screen.texts(activity).forEach { println(it) }
    }
}
