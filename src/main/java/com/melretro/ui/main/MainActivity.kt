/*
 * Wires the bottom navigation bar to the NavController. A selection navigates while saving and
 * restoring each tab's state, and a reselection either refreshes the current screen or pops back
 * to the tab's root. Each destination change checks the matching item, and a lifecycle-bound
 * coroutine mirrors the cart count into a badge.
 */
package com.melretro.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melretro.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import refresh.OrdersRefresher
import web.CartBadge

/**
 * The main shell: the main navigation host above a bottom navigation bar whose items are the graph's tabs; the cart
 * tab shows the cart count. The navigation host opens the graph's deep link of the intent's data.
 */
@AndroidEntryPoint
class MainActivity : AppCompatActivity() {

    /**
     * Looked up on every access, so it is valid only after setContentView has created the host
     * fragment; before that, the cast throws.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Menu item ids double as destination ids, so the selected id is navigated to directly.
        bottomNavigation.setOnItemSelectedListener { item ->
            val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
                .setPopUpTo(navController.graph.startDestinationId, inclusive = false, saveState = true).build()
            navController.navigate(item.itemId, null, options)
            true
        }
        // Fires only for an item that is already selected.
        bottomNavigation.setOnItemReselectedListener { item ->
            val current = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
            // A refreshable primary fragment that allows it is refreshed in place; otherwise the
            // back stack pops to the tab's destination and keeps it, because inclusive is false.
            if (current is OrdersRefresher && current.canRefresh()) current.refresh() else navController.popBackStack(item.itemId, false)
        }
        // Keeps the checked item in step when navigation happens without the bar; destinations
        // with no menu item leave the check unchanged.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
        // A deep link to another activity leaves this one's back stack empty: it shows its start destination.
        if (navController.currentDestination == null) navController.navigate(navController.graph.startDestinationId)
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            // A positive count sets the badge number, so 3 shows a badge reading 3; zero or less
            // removes the badge.
            CartBadge.count.collect { count ->
                if (count > 0) bottomNavigation.getOrCreateBadge(R.id.cartFragment).number = count
                else bottomNavigation.removeBadge(R.id.cartFragment)
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar gives up its layout space.
     */
    fun setBottomNavVisible(visible: Boolean) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
