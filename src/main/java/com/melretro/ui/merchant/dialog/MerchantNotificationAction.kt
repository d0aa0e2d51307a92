/*
 * The three choices a store notification offers: select a store, not now, or continue.
 */
package com.melretro.ui.merchant.dialog

sealed class MerchantNotificationAction {
    object SelectStore : MerchantNotificationAction()
    object NotNow : MerchantNotificationAction()
    object Continue : MerchantNotificationAction()
}
