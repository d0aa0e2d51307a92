/*
 * Event and effect types shared by the two orders screens.
 */
package com.melretro.ui.main.orders

import fa.ViewEffect

/** Events of both orders screens: the native list (OrdersViewModel) and the web orders (OrdersFragmentViewModel). */
sealed class OrdersEvent {
    object Refresh : OrdersEvent()
    object Retry : OrdersEvent()
    object ResultReceived : OrdersEvent()
    data class LoadOrderDetails(val sapCode: String) : OrdersEvent()
    object StateRestored : OrdersEvent()
    object LoadOrders : OrdersEvent()
    object PageLoaded : OrdersEvent()
    data class SaveUrl(val url: String?) : OrdersEvent()
    object Reload : OrdersEvent()
}

/**
 * These are ViewEffects, the effect type that OrdersFragmentViewModel emits; OrdersViewModel
 * ignores every event except Refresh, Retry and ResultReceived.
 */
sealed class OrdersEffect : ViewEffect {
    object ShowErrorDialog : OrdersEffect()
    object HideLoading : OrdersEffect()
    object ShowLoading : OrdersEffect()
    object RefreshOrderData : OrdersEffect()
}
