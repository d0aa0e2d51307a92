/*
 * Hilt-injected activity that shows the merchant screen in Compose, edge to edge. It opens with no
 * transition and plays a custom exit animation when paused. Before content is set, the view model
 * receives its initial action. The header, footer and content factories are built lazily on first
 * use. Launcher packs an optional cart, product, store type and onboarding flag into the intent
 * extras.
 */
package com.melretro.ui.merchant

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import merchant.BaseMerchantActivity

@AndroidEntryPoint
class MerchantActivity : BaseMerchantActivity<MerchantViewModel>() {

    private val viewModel: MerchantViewModel by viewModels()

    /**
     * Lazy, so each factory is built only on first access, with this activity already constructed.
     */
    private val _header by lazy { MerchantOverviewDetailHeader.HeaderFactory(this) }
    private val _footer by lazy { MerchantFooterFactory(this) }
    private val _content by lazy { MerchantContentFactory(this) }

    override val contentViewId: Int = com.melretro.R.id.the_aldi_content

    override fun hasSwipeBack(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate; (0, 0) turns off the default opening animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        // auto picks the light or dark style from the system theme. The navigation bar uses white
        // at alpha 0xe6 (230/255, about 90%) in light mode and near-black at 0x80 (about 50%) in
        // dark mode; the status bar is transparent in both.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.argb(0xe6, 0xff, 0xff, 0xff), Color.argb(0x80, 0x1b, 0x1b, 0x1b))
        )
        val viewModel = viewModel
        // Runs on every onCreate, so a recreated activity dispatches the initial action again.
        viewModel.dispatch(MerchantAction.MerchantInitialAction)
        setContent {
            MerchantContent(viewModel)
        }
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, com.melretro.R.anim.merchant_exit)
        // Only when the activity is closing for good does the window turn transparent, so the exit
        // animation reveals the screen underneath.
        if (isFinishing) {
            window?.setBackgroundDrawable(ColorDrawable(getColor(android.R.color.transparent)))
        }
    }

    object Launcher {

        fun newIntent(
            context: Context,
            cartId: String? = null,
            productId: String? = null,
            storeType: String? = null,
            isFromOnboarding: Boolean = false
        ): Intent {
            return Intent(context, MerchantActivity::class.java).apply {
                val bundle = Bundle()
                // Null arguments are still stored, as null extras. storeType goes straight onto
                // the intent, and putExtras merges the bundle, so all four keys end up in the same
                // extras.
                bundle.putString("cart.id", cartId)
                putExtra("storeType", storeType)
                bundle.putString("productId", productId)
                bundle.putBoolean("isOnboarding", isFromOnboarding)
                putExtras(bundle)
            }
        }
    }
}
