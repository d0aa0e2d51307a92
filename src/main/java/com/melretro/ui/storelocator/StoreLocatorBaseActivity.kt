/*
 * Hosts the store locator in an activity. Its Compose content renders StoreLocatorBaseScreen from
 * the view model's state, sends one-off events to handleEvent and sends user actions back to
 * onEvent. The toolbar home item becomes a back press.
 */
package com.melretro.ui.storelocator

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.compose.runtime.Composable
import androidx.activity.compose.setContent
import com.melretro.R
import locatorbase.BaseComposeActivity
import locatorbase.StoreLocatorBaseViewModel
import screen.CollectEvents
import screen.ViewModelScreen

class StoreLocatorBaseActivity : BaseComposeActivity<StoreLocatorBaseViewModel>() {
    private val viewModel by viewModels<StoreLocatorBaseViewModel>()

    @IdRes
    override val contentViewId: Int = R.id.fragment_container_details

    @Composable
    fun Content() {
        CollectEvents(viewModel) { event -> handleEvent(event) }
        ViewModelScreen(viewModel) { state ->
            StoreLocatorBaseScreen(state, viewModel::onEvent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Enter and exit hooks around the menu handling
        re.a_2.t(item)
        // u is called on the normal path and again before any exception is rethrown, so it runs
        // once per call either way.
        try {
            val handled = when (item.itemId) {
                android.R.id.home -> {
                    // Going through the dispatcher gives registered back callbacks the first
                    // chance to handle it; returning true consumes the menu event.
                    onBackPressedDispatcher.onBackPressed()
                    true
                }

                else -> super.onOptionsItemSelected(item)
            }
            re.a_2.u()
            return handled
        } catch (e: Throwable) {
            re.a_2.u()
            throw e
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set after super.onCreate, so the base activity's own setup runs first.
        setContent {
            Content()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
