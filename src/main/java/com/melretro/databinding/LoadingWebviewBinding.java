/*
 * Binding for a layout with two top-level views: a swipe container holding the web view, and a
 * progress view. inflate attaches both straight into the parent, then finds them there by id. The
 * constructor treats the first as the binding root.
 */
package com.melretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melretro.R;

/** Binding of {@code layout/loading_webview} (a merge layout: its root views, the first one as root). */
public class LoadingWebviewBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipe;
    public final WebView childWebView;
    public final ConstraintLayout progress;

    public LoadingWebviewBinding(DataBindingComponent component, View[] roots) {
        super(component, roots[0]);
        // findViewById also matches the view it is called on, so swipe is the first root itself;
        // childWebView is searched below it.
        swipe = roots[0].findViewById(R.id.swipe);
        childWebView = roots[0].findViewById(R.id.child_web_view);
        // With only one root, progress stays null; if roots[1] is itself the progress view, the
        // lookup returns that view.
        progress = roots.length > 1 ? roots[1].findViewById(R.id.progress) : null;
    }

    /** Inflates the merge layout into {@code parent}. */
    public static LoadingWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A merge layout has no root of its own, so it must be inflated with attach true into a
        // parent, which then holds both views.
        inflater.inflate(R.layout.loading_webview, parent, true);
        // Both roots are found by id in the parent, which returns the first match in its tree if
        // another view shares the id.
        return new LoadingWebviewBinding(null, new View[]{parent.findViewById(R.id.swipe), parent.findViewById(R.id.progress)});
    }
}
