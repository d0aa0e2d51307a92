/*
 * Binding that exposes no views; construction passes the component and the root straight to
 * ViewDataBinding and does nothing else.
 */
package com.melretro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code layout/activity_consent}. */
public class ActivityConsentBinding extends ViewDataBinding {
    public ActivityConsentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
