package p6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.melretro.R

/** View binding of `layout/loading_webview` (a merge layout: its views go straight into the parent). */
class LoadingWebViewBinding private constructor(
    private val rootView: ViewGroup,
    val swipe: SwipeRefreshLayout,
    val childWebView: WebView,
    val progress: ConstraintLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): LoadingWebViewBinding {
            inflater.inflate(R.layout.loading_webview, parent, true)
            return LoadingWebViewBinding(
                parent,
                parent.findViewById(R.id.swipe),
                parent.findViewById(R.id.child_web_view),
                parent.findViewById(R.id.progress)
            )
        }
    }
}
