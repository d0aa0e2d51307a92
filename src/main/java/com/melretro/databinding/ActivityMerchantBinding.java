/*
 * Binding that exposes no views; the constructor passes the component and root view to
 * ViewDataBinding and does nothing more.
 */
package com.melretro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code layout/activity_merchant}. */
public class ActivityMerchantBinding extends ViewDataBinding {
    public ActivityMerchantBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
