package m1

import android.content.Intent

/** The result of an activity a web screen started. */
data class ActionResult(val resultCode: Int, val data: Intent?)
