/*
 * Starts the merchant flow and holds its shared inputs. MerchantFlow lives in the
 * activity-retained scope, so every screen's view model sees the same instance. On the first
 * MerchantInitialAction, MerchantViewModel fills it from the activity's extras, resolves the
 * merchant and picks the start destination. MerchantContent then hands that destination to the
 * hosting BaseMerchantActivity.
 */
package com.melretro.ui.merchant

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melretro.R
import com.melretro.data.dto.AddressDto
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import merchant.BaseMerchantActivity
import viewmodel.BaseViewModel
import javax.inject.Inject

/** What the flow was started with (MerchantActivity's extras), shared by the flow's screens; [cartId] follows saving. */
@ActivityRetainedScoped
class MerchantFlow @Inject constructor(@ApplicationContext private val context: Context) {
    var cartId: String? = null
    var productId: String? = null
    var storeType: String? = null
    var isOnboarding = false
    /** The signed-in user's access token (where the sign-in state keeps it), for saving the favourite store; null when signed out. */
    val token: String? get() = context.getSharedPreferences("aldi_auth", Context.MODE_PRIVATE).getString("access_token", null)
    /** The delivery address chosen on the delivery address screen: street, zip code and where known city and coordinates. */
    var deliveryAddress: AddressDto? = null
}

sealed class MerchantAction {
    object MerchantInitialAction : MerchantAction()
}

/** Where the flow starts: the destination and its arguments. */
data class MerchantStart(val destination: Int, val args: Bundle)

@HiltViewModel
class MerchantViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val flow: MerchantFlow,
    private val repository: MerchantRepository,
) : BaseViewModel() {

    /**
     * Null until start() has chosen a destination, so a non-null value also marks the flow as
     * already started.
     */
    val state = MutableStateFlow<MerchantStart?>(null)

    fun dispatch(action: MerchantAction) {
        when (action) {
            // The null check keeps a repeated initial action, for example after recreation, from
            // starting the flow a second time.
            MerchantAction.MerchantInitialAction -> if (state.value == null) start()
        }
    }

    /**
     * A given store type opens its address screen; a product opens its availability at the cart's store (else the
     * shop's default store); a cart alone opens the change of service; else the service choice.
     */
    private fun start() {
        flow.cartId = handle.get<String>("cart.id")
        flow.productId = handle.get<String>("productId")
        flow.storeType = handle.get<String>("storeType")
        // Accepts a Boolean true or the string "true"; a missing extra becomes "null" and so
        // false.
        flow.isOnboarding = handle.get<Any>("isOnboarding").toString() == "true"
        viewModelScope.launch {
            // Uses the cart's merchant when a cart id was given, and the shop's default otherwise.
            // Any failure, including that of the cart request, leaves merchantId null without
            // trying the default.
            val merchantId = runCatching {
                flow.cartId?.let { repository.cart(it).cartResponseAttributesDto.merchantReference } ?: repository.services().merchantId
            }.getOrNull()
            // The first matching case wins, so a store type outranks a product or cart. Example: a
            // product id plus a cart id whose lookup failed has no merchant id, so it opens the
            // change of service.
            state.value = when {
                flow.storeType == "delivery" -> MerchantStart(R.id.deliveryAddressFragment, Bundle())
                flow.storeType == "curbside" -> MerchantStart(R.id.curbsideAddressFragment, Bundle())
                flow.storeType == "pickup" -> MerchantStart(R.id.walkinAddressFragment, bundleOf("zipCode" to ""))
                flow.productId != null && merchantId != null ->
                    MerchantStart(R.id.unavailableProductFragment, bundleOf("merchantId" to merchantId, "productId" to flow.productId))
                flow.cartId != null -> MerchantStart(R.id.changeServiceFragment, Bundle())
                else -> MerchantStart(R.id.selectServiceFragment, Bundle())
            }
        }
    }
}

/** The flow's screen: the merchant nav host (in `the_aldi_content`) started where the view model decides. */
@Composable
fun MerchantContent(viewModel: MerchantViewModel) {
    // The host must be a BaseMerchantActivity, or this cast throws. findActivity unwraps
    // ContextWrappers until it reaches an Activity and throws a ClassCastException for a context
    // that is neither.
    val activity = LocalContext.current.findActivity() as BaseMerchantActivity<*>
    val start by viewModel.state.collectAsState()
    // Keyed on start, so the flow is shown once per chosen destination rather than on every
    // recomposition.
    LaunchedEffect(start) {
        start?.let { activity.showFlow(it.destination, it.args) }
    }
}

/** The activity of a (possibly wrapped) context. */
tailrec fun Context.findActivity(): Activity = this as? Activity ?: (this as ContextWrapper).baseContext.findActivity()

/** Sent by a screen's view model once the chosen store was saved: the flow ends. */
object MerchantSaved

/**
 * These factories only hold the activity they were created with.
 */
class MerchantOverviewDetailHeader {
    class HeaderFactory(val activity: Activity)
}

class MerchantFooterFactory(val activity: Activity)

class MerchantContentFactory(val activity: Activity)
