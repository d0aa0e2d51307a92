package com.melretro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of {@code layout/loading_webview} (a merge layout: its root views, the first one as root). */
public class LoadingWebviewBinding extends ViewDataBinding {
    public LoadingWebviewBinding(DataBindingComponent component, View[] roots) {
        super(component, roots[0]);
    }
}
