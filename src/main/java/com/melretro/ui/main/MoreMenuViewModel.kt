/*
 * Fetches the More menu once into a cached tree and publishes only the part that the current
 * sign-in state may see. load() reads the menu on the IO dispatcher, keeps the full unfiltered
 * children in menu and publishes a filtered State. onShown() re-filters that cached tree without a
 * new request, so it does nothing until a load has succeeded.
 */
package com.melretro.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melretro.data.api.ApiClient
import com.melretro.data.moremenu.models.MoreMenuItemDto
import com.melretro.data.moremenu.models.MoreMenuResponseDto
import dagger.hilt.android.lifecycle.HiltViewModel
import dg.AldiAuth
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The More menu from the server: the entries (and their children) visible to a guest or a signed-in user. */
@HiltViewModel
class MoreMenuViewModel @Inject constructor(private val apiClient: ApiClient, private val aldiAuth: AldiAuth) : ViewModel() {

    /**
     * failed is set only by a failing load; a successful load or onShown replaces the whole State,
     * which clears it.
     */
    data class State(val items: List<MoreMenuItemDto> = emptyList(), val failed: Boolean = false)

    /**
     * Written on the IO dispatcher by load and read by onShown on the caller's thread, hence
     * Volatile; it stays null until the first successful load.
     */
    @Volatile
    private var menu: List<MoreMenuItemDto>? = null
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    init {
        load()
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing children list gives an empty menu, not a failure. Any exception from the
            // request or the nested fields yields State(failed = true), and menu keeps its last
            // value.
            _state.value = try {
                val children = apiClient.get<MoreMenuResponseDto>("aem/more-menu").moreMenuDataDto.moreMenuDto.children.orEmpty()
                menu = children
                State(visible(children, aldiAuth.isLoggedIn()))
            } catch (e: Exception) {
                State(failed = true)
            }
        }
    }

    /** The user may have signed in or out on another screen. */
    fun onShown() {
        menu?.let { _state.value = State(visible(it, aldiAuth.isLoggedIn())) }
    }

    /**
     * Filters recursively. An item without visibility is always kept; otherwise its loggedIn or
     * guest flag decides. Kept items are copied with their children filtered the same way, so a
     * hidden parent drops its whole subtree; for example, when signed out, an item with guest =
     * false goes away together with its children.
     */
    private fun visible(items: List<MoreMenuItemDto>, loggedIn: Boolean): List<MoreMenuItemDto> =
        items.filter { item -> item.visibility?.let { if (loggedIn) it.loggedIn else it.guest } ?: true }
            .map { it.copy(children = it.children?.let { children -> visible(children, loggedIn) }) }
}
