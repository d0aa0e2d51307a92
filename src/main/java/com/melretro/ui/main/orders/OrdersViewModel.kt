/*
 * Loads the whole orders list when created and on Refresh, Retry and ResultReceived, reading it
 * page by page on the IO dispatcher.
 */
package com.melretro.ui.main.orders

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.melretro.data.orders.models.OrderDto
import com.melretro.data.orders.models.OrdersResponseDto
import dg.AldiAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.MviViewModel

data class OrdersState(val loading: Boolean = false, val orders: List<OrderDto> = emptyList(), val error: String? = null)

/** The native orders list: every page of `GET orders` (by the answer's pagination). */
class OrdersViewModel(application: Application) : MviViewModel<OrdersState, Nothing>(application, OrdersState()) {

    private val api = AldiAuth.services(application).apiClient()

    init {
        load()
    }

    fun send(event: OrdersEvent) {
        when (event) {
            OrdersEvent.Refresh, OrdersEvent.Retry, OrdersEvent.ResultReceived -> load()
            else -> Unit
        }
    }

    private fun load() {
        setState { copy(loading = true) }
        viewModelScope.launch {
            try {
                val orders = withContext(Dispatchers.IO) {
                    val all = ArrayList<OrderDto>()
                    do {
                        // The offset is the number of orders already collected, so each request
                        // asks for the next PAGE orders.
                        val page: OrdersResponseDto = api.get("orders", mapOf("limit" to "$PAGE", "offset" to "${all.size}"))
                        all += page.data
                    } while (page.data.isNotEmpty() && all.size < (page.meta.pagination?.totalCount ?: 0))
                    all
                }
                // A fresh state, so loading and any earlier error are cleared.
                setState { OrdersState(orders = orders) }
            } catch (e: Exception) {
                // A failure on any page discards the pages already read and keeps the previously
                // shown orders.
                setState { copy(loading = false, error = e.message ?: e.toString()) }
            }
        }
    }

    companion object {
        private const val PAGE = 20
    }
}
