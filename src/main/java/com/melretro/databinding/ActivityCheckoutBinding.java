/*
 * Binding with no view fields; the constructor only hands the component and the root view to
 * ViewDataBinding.
 */
package com.melretro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code layout/activity_checkout}. */
public class ActivityCheckoutBinding extends ViewDataBinding {
    public ActivityCheckoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
