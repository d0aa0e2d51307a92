/*
 * Checkout activities extend this class and name their layout through getLayoutId, which
 * CheckoutScreenState.RenderScreen inflates.
 */
package checkout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

/** Base of the checkout activity: [getLayoutId] is the layout that hosts the checkout's navigation. */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {
    abstract fun getLayoutId(): Int
}
