/*
 * Binding without view fields; construction only hands the component and root view to
 * ViewDataBinding.
 */
package com.melretro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code layout/activity_payment_method}. */
public class ActivityPaymentMethodBinding extends ViewDataBinding {
    public ActivityPaymentMethodBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
