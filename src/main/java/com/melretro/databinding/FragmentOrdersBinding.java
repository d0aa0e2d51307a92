/*
 * Binding for the orders screen that resolves one LoadingWebView. inflate creates and optionally
 * attaches the layout; bind wraps a root that already exists.
 */
package com.melretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melretro.R;
import com.melretro.ui.custom.LoadingWebView;

/** Binding of {@code layout/fragment_orders}. */
public class FragmentOrdersBinding extends ViewDataBinding {
    public final LoadingWebView loadingWebView;

    public FragmentOrdersBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The result is null if the layout has no view with this id.
        loadingWebView = root.findViewById(R.id.loadingWebView);
    }

    public static FragmentOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_orders, parent, false);
        // With attachToParent false or a null parent, the root is returned detached.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentOrdersBinding(null, root);
    }

    /**
     * No inflation takes place; the given root is wrapped as it is.
     */
    public static FragmentOrdersBinding bind(View root) {
        return new FragmentOrdersBinding(null, root);
    }
}
