/*
 * Shows the payment method screen by setting its data-binding layout as the activity's content.
 */
package com.melretro.ui.main.more.paymentmethod

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melretro.R
import paymentmethod.BaseActivity

class PaymentMethodActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned binding is not kept, so this class sets no binding variables.
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_payment_method_new
        )
    }
}
