/*
 * Binding for the payment method screen that holds one LoadingWebView. inflate creates the layout
 * and attaches it only on request; bind wraps an existing root.
 */
package com.melretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melretro.R;
import com.melretro.ui.custom.LoadingWebView;

/** Binding of {@code layout/fragment_payment_method}. */
public class FragmentPaymentMethodBinding extends ViewDataBinding {
    public final LoadingWebView loadingWebView;

    public FragmentPaymentMethodBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The lookup yields null when the layout lacks this id, leaving the field null.
        loadingWebView = root.findViewById(R.id.loadingWebView);
    }

    public static FragmentPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
        // The root is attached only when both the flag is set and a parent is given; otherwise it
        // stays detached.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentPaymentMethodBinding(null, root);
    }

    /**
     * Wraps an inflated root without creating any views.
     */
    public static FragmentPaymentMethodBinding bind(View root) {
        return new FragmentPaymentMethodBinding(null, root);
    }
}
