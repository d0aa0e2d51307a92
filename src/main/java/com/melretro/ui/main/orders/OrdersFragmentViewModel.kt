/*
 * Has no state of its own: every reaction is an effect for the hosting web view. A load emits
 * ShowLoading, signs the web session in when the user is signed in, then emits LoadPage.
 * HideLoading follows a loaded page or a restore.
 */
package com.melretro.ui.main.orders

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melretro.R
import dg.AldiAuth
import fa.LoadPage
import fa.ViewEffect
import kotlinx.coroutines.launch
import mvi.MviViewModel

/** The web orders: the orders page (or one order's page) after the signed-in user's tokens became cookies. */
class OrdersFragmentViewModel(application: Application, private val handle: SavedStateHandle) :
    MviViewModel<Unit, ViewEffect>(application, Unit) {

    private val aldiAuth = AldiAuth.services(application).aldiAuth()
    private val ordersUrl = application.getString(R.string.api_base_url) + "web/orders"

    fun onEvent(event: OrdersEvent) {
        when (event) {
            is OrdersEvent.LoadOrderDetails -> load("$ordersUrl/${event.sapCode}")
            OrdersEvent.LoadOrders -> load(ordersUrl)
            // The URL saved under "url" survives process death through the SavedStateHandle, so
            // Reload reopens the last page. With no saved URL, or after SaveUrl(null), it reopens
            // the orders list.
            OrdersEvent.Reload -> load(handle.get<String>(URL) ?: ordersUrl)
            OrdersEvent.StateRestored, OrdersEvent.PageLoaded -> emit(OrdersEffect.HideLoading)
            is OrdersEvent.SaveUrl -> handle[URL] = event.url
            // These events only ask the host to refresh; no page is loaded here.
            OrdersEvent.Refresh, OrdersEvent.Retry, OrdersEvent.ResultReceived -> emit(OrdersEffect.RefreshOrderData)
        }
    }

    private fun load(url: String) {
        emit(OrdersEffect.ShowLoading)
        viewModelScope.launch {
            try {
                if (aldiAuth.isLoggedIn()) aldiAuth.webSignIn()
                emit(LoadPage(url))
            } catch (e: Exception) {
                emit(OrdersEffect.HideLoading)
                emit(OrdersEffect.ShowErrorDialog)
            }
        }
    }

    companion object {
        private const val URL = "url"
    }
}
