/*
 * Binding for the web view layout that holds one LoadingWebView. inflate creates the layout and
 * attaches it on request; bind wraps an existing root.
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

/** Binding of {@code layout/fragment_web_view}. */
public class FragmentWebViewBinding extends ViewDataBinding {
    public final LoadingWebView loadingWebView;

    public FragmentWebViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Null when the layout contains no view with this id.
        loadingWebView = root.findViewById(R.id.loadingWebView);
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        // The root is added only if attachment is requested and a parent exists; with either
        // missing, it is returned detached.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentWebViewBinding(null, root);
    }

    /**
     * Wraps the given root without inflating anything.
     */
    public static FragmentWebViewBinding bind(View root) {
        return new FragmentWebViewBinding(null, root);
    }
}
