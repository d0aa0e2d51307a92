/*
 * Binding for the leaflet screen that resolves one LoadingWebView. inflate builds the layout and
 * attaches it on request; bind wraps an existing root.
 */
package com.melretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melretro.R;
import com.melretro.ui.custom.LoadingWebView;

/** Binding of {@code layout/fragment_web_leaflet}. */
public class FragmentWebLeafletBinding extends ViewDataBinding {
    public final LoadingWebView loadingWebView;

    public FragmentWebLeafletBinding(DataBindingComponent component, View root) {
        super(component, root);
        // This is null when the layout has no view with this id.
        loadingWebView = root.findViewById(R.id.loadingWebView);
    }

    public static FragmentWebLeafletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_leaflet, parent, false);
        // Attachment happens only when it is requested and the parent is non-null; otherwise the
        // root is returned detached.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentWebLeafletBinding(null, root);
    }

    /**
     * Wraps a root that has already been inflated; nothing is created.
     */
    public static FragmentWebLeafletBinding bind(View root) {
        return new FragmentWebLeafletBinding(null, root);
    }
}
