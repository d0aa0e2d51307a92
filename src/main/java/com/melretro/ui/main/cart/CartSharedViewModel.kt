/*
 * Keeps the cart item count for other screens. Every event fetches the carts on the IO dispatcher,
 * then pushes the count to CartBadge and into the state. Refresh and Retry load the same way, but
 * only Retry turns a failure into a ShowError effect; both store the failure's message in error.
 */
package com.melretro.ui.main.cart

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.melretro.data.cart.models.CartResponseDto
import dg.AldiAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.MviViewModel
import web.CartBadge
import web.WebEffect

sealed class CartSharedEvent {
    object Refresh : CartSharedEvent()
    object Retry : CartSharedEvent()
}

data class CartSharedState(val itemCount: Int = 0, val error: String? = null)

/** The cart state the app shares with other screens: the cart count from the cart API. */
class CartSharedViewModel(application: Application) : MviViewModel<CartSharedState, WebEffect>(application, CartSharedState()) {

    private val api = AldiAuth.services(application).apiClient()

    fun onEvent(event: CartSharedEvent) {
        viewModelScope.launch {
            try {
                val carts = withContext(Dispatchers.IO) { api.get<CartResponseDto>("carts") }
                // The count comes from the last cart in the response; no carts or a missing
                // quantity gives 0.
                val count = carts.cartResponseDetailDto.lastOrNull()?.cartResponseAttributesDto?.totalQuantityOfItems ?: 0
                CartBadge.set(count)
                // A success replaces the whole state, which clears an earlier error.
                setState { CartSharedState(count) }
            } catch (e: Exception) {
                // A failure keeps the previous itemCount and changes only error.
                setState { copy(error = e.message) }
                if (event == CartSharedEvent.Retry) emit(WebEffect.ShowError(e.message ?: e.toString()))
            }
        }
    }
}

@Composable
fun SharedCartContent(viewModel: CartSharedViewModel, state: CartSharedState) {
    state.error?.let { Text(it) }
}
