/*
 * Binding for the cart screen that looks up a single LoadingWebView. inflate creates the view tree
 * and bind wraps an existing one; neither supplies a DataBindingComponent.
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

/** Binding of {@code layout/fragment_cart}. */
public class FragmentCartBinding extends ViewDataBinding {
    public final LoadingWebView loadingWebView;

    public FragmentCartBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null when the layout has no view with this id, so the field can be
        // null.
        loadingWebView = root.findViewById(R.id.loadingWebView);
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        // Inflated detached so that a null parent is accepted; the root is added only when
        // attachment is requested and a parent exists.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentCartBinding(null, root);
    }

    /**
     * Wraps a view that is already inflated; nothing is inflated or attached here.
     */
    public static FragmentCartBinding bind(View root) {
        return new FragmentCartBinding(null, root);
    }
}
