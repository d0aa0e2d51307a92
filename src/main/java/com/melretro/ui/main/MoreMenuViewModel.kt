package com.melretro.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melretro.data.moremenu.models.MoreMenuItemDto
import com.melretro.data.moremenu.models.MoreMenuResponseDto
import dagger.hilt.android.EntryPointAccessors
import analytics.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.screenDependencies

/** The More menu from the server: the entries (and their children) visible to a guest or a signed-in user. */
class MoreMenuViewModel(application: Application) : AndroidViewModel(application) {

    data class State(val items: List<MoreMenuItemDto> = emptyList(), val failed: Boolean = false)

    private val apiClient = application.screenDependencies().apiClient()
    private val analyticsHelper = EntryPointAccessors.fromApplication(application, AnalyticsHelper.Access::class.java).analyticsHelper()
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    init {
        load()
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.value = try {
                val children = apiClient.get<MoreMenuResponseDto>("aem/more-menu").moreMenuDataDto.moreMenuDto.children.orEmpty()
                State(visible(children, analyticsHelper.isLoggedIn()))
            } catch (e: Exception) {
                State(failed = true)
            }
        }
    }

    private fun visible(items: List<MoreMenuItemDto>, loggedIn: Boolean): List<MoreMenuItemDto> =
        items.filter { item -> item.visibility?.let { if (loggedIn) it.loggedIn else it.guest } ?: true }
            .map { it.copy(children = it.children?.let { children -> visible(children, loggedIn) }) }
}
