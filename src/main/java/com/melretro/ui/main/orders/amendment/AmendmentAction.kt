/*
 * Actions of the order amendment screen; the body sends ChangeQuantity with a delta of -1 or 1.
 */
package com.melretro.ui.main.orders.amendment

sealed class AmendmentAction {
    object AmendmentInitAction : AmendmentAction()
    data class ChangeQuantity(val item: String, val delta: Int) : AmendmentAction()
    object Confirm : AmendmentAction()
}

data class BackAction(val isFromBackPress: Boolean)
