/*
 * Binding with no view fields; the constructor only hands its arguments to ViewDataBinding.
 */
package com.melretro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code layout/fragment_web_instore}. */
public class FragmentWebInstoreBinding extends ViewDataBinding {
    public FragmentWebInstoreBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
