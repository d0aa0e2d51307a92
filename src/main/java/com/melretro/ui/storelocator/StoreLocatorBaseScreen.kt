/*
 * Hosts a full-screen FragmentContainerView with the fixed id fragment_container_details, so
 * fragment transactions can place fragments into it by that id.
 */
package com.melretro.ui.storelocator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import com.melretro.R
import locatorbase.StoreLocatorBaseState

/** The store locator's frame: the container of the locator screen. */
@Composable
fun StoreLocatorBaseScreen(state: StoreLocatorBaseState, onEvent: (Any) -> Unit) {
    // The factory runs only when the view is first created, so the id is set once and kept across
    // recompositions.
    AndroidView(factory = { FragmentContainerView(it).apply { id = R.id.fragment_container_details } }, modifier = Modifier.fillMaxSize())
}
