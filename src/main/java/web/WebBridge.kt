/*
 * Turns messages posted by the shop's JavaScript into app actions: postMessage moves to the main
 * thread, decodes the JSON payload with Moshi according to the message type, then either updates
 * the shared CartBadge count or calls the Listener. Payloads that fail to parse are dropped
 * without effect, and unknown types are ignored.
 */
package web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.melretro.data.di.MoshiModule
import com.melretro.data.web.CartInfo
import com.melretro.data.web.NavContext
import com.squareup.moshi.JsonDataException
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's cart count as the web shop last reported it. */
object CartBadge {
    /**
     * Starts at 0 until a CartInfo message arrives; as a StateFlow, setting the same count again
     * does not notify collectors.
     */
    private val _count = MutableStateFlow(0)
    val count: StateFlow<Int> = _count

    fun set(count: Int) {
        _count.value = count
    }
}

/**
 * The JavaScript interface of the shop's web pages: `AppBridge.postMessage(type, json)`, handled on the main thread.
 */
class WebBridge(private val listener: Listener) {

    /**
     * Every callback has an empty default body, so a listener overrides only what it needs;
     * CartInfo messages never reach the listener.
     */
    interface Listener {
        fun onNavigate(context: NavContext) {}
        fun onCartCleared() {}
        fun onRefreshed() {}
    }

    private val moshi = MoshiModule.provideMoshi()
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(type: String, json: String) {
        // JavaScript interface methods are called on a WebView background thread, so all handling
        // is posted to the main looper before touching listeners or flows.
        main.post {
            when (type) {
                "CartInfo" -> parse(CartInfo::class.java, json)?.let { CartBadge.set(it.totalItemsInCart) }
                "NavContext" -> parse(NavContext::class.java, json)?.let { listener.onNavigate(it) }
                "CartCleared" -> listener.onCartCleared()
                "Refreshed" -> listener.onRefreshed()
            }
        }
    }

    /**
     * Yields null both when the JSON cannot be read and when the payload is the JSON literal null,
     * which Moshi decodes as null; callers then skip the action.
     */
    private fun <T> parse(type: Class<T>, json: String): T? =
        try {
            moshi.adapter(type).fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }

    companion object {
        /**
         * The name page scripts use for this object, as in AppBridge.postMessage(type, json).
         */
        const val NAME = "AppBridge"
    }
}
