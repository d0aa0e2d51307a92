/*
 * Binding with no view fields or factories; the constructor forwards the component and root to
 * ViewDataBinding.
 */
package com.melretro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code layout/activity_store_locator}. */
public class ActivityStoreLocatorBinding extends ViewDataBinding {
    public ActivityStoreLocatorBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
