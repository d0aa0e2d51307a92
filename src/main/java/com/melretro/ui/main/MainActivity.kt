package com.melretro.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melretro.R
import dagger.hilt.android.AndroidEntryPoint

/** The main shell: the main navigation host above a bottom navigation bar. */
@AndroidEntryPoint
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    fun setBottomNavVisible(visible: Boolean) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
