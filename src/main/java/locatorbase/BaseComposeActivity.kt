package locatorbase

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.melretro.R
import com.melretro.ui.productlisting.CatalogActivity
import com.melretro.ui.storelocator.main.StoreLocatorFragment

/** The store locator's activity: its composed frame holds the container [contentViewId], where the locator screen goes. */
abstract class BaseComposeActivity<VM : ViewModel> : CatalogActivity() {

    abstract val contentViewId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_store_locator)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The container exists once the composed frame is laid out.
        if (savedInstanceState == null) window.decorView.post {
            supportFragmentManager.beginTransaction().replace(contentViewId, StoreLocatorFragment()).commitNow()
        }
    }

    fun handleEvent(event: Any) {
        when (event) {
            is StoreLocatorBaseViewModel.TitleShown -> title = event.title
        }
    }
}
