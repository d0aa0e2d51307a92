/*
 * Binding without view fields; the constructor passes the component and root view on to
 * ViewDataBinding.
 */
package com.melretro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code layout/fragment_web_view_toolbar}. */
public class FragmentWebViewToolbarBinding extends ViewDataBinding {
    public FragmentWebViewToolbarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
