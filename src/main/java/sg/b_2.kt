package sg

typealias b_2 = com.google.android.play.core.appupdate.AppUpdateManager
