/*
 * Binding for the Prospekt overview layout that exposes its single LoadingWebView. inflate creates
 * the view tree and adds it to the parent only on request; bind wraps a root created elsewhere.
 */
package com.melretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melretro.R;
import com.melretro.ui.custom.LoadingWebView;

/** Binding of {@code layout/fragment_web_prospekt_overview}. */
public class FragmentWebProspektOverviewBinding extends ViewDataBinding {
    public final LoadingWebView loadingWebView;

    public FragmentWebProspektOverviewBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById searches the whole tree under the root and returns null if no view has this
        // id.
        loadingWebView = root.findViewById(R.id.loadingWebView);
    }

    public static FragmentWebProspektOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_prospekt_overview, parent, false);
        // A null parent is tolerated: the root is then returned detached, even when attachment was
        // requested.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentWebProspektOverviewBinding(null, root);
    }

    /**
     * Wraps an existing root; the constructor's lookup is the only work done.
     */
    public static FragmentWebProspektOverviewBinding bind(View root) {
        return new FragmentWebProspektOverviewBinding(null, root);
    }
}
