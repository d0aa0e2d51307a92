/*
 * Binding without view fields or factory methods; the constructor only forwards the component and
 * root to ViewDataBinding.
 */
package com.melretro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code layout/activity_fullscreen_webview}. */
public class ActivityFullscreenWebviewBinding extends ViewDataBinding {
    public ActivityFullscreenWebviewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
