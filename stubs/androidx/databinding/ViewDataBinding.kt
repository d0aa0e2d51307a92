// Stand-in for androidx.databinding:databinding-runtime (not served): ViewDataBinding, DataBindingComponent,
// DataBinderMapper and DataBindingUtil with the members the app calls; bindings are hand-written classes.
package androidx.databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

interface DataBindingComponent

abstract class ViewDataBinding(val bindingComponent: DataBindingComponent?, private val rootView: View) : ViewBinding {

    /**
     * Here the owner is only stored. The library's ViewDataBinding also uses it to observe
     * LiveData in bound expressions.
     */
    var lifecycleOwner: LifecycleOwner? = null

    override fun getRoot(): View = rootView
}

abstract class DataBinderMapper {
    abstract fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding?
    abstract fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding?
    open fun collectDependencies(): List<DataBinderMapper> = emptyList()
}

object DataBindingUtil {

    private val mapper: DataBinderMapper? by lazy {
        runCatching { Class.forName("com.melretro.DataBinderMapperImpl").getDeclaredConstructor().newInstance() as DataBinderMapper }.getOrNull()
    }

    /** Sets the layout as the activity's content and binds it; null for a layout the mapper does not know. */
    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T? {
        activity.setContentView(layoutId)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        @Suppress("UNCHECKED_CAST")
        return if (content.childCount == 0) null else mapper?.getDataBinder(null, content.getChildAt(0), layoutId) as T?
    }
}
