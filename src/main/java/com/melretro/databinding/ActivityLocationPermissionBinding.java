/*
 * Binding whose root view is itself the fragment container. inflate builds the view tree, attaches
 * it only on request, and wraps it without a DataBindingComponent.
 */
package com.melretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.melretro.R;

/** Binding of layout/activity_location_permission. */
public final class ActivityLocationPermissionBinding extends ViewDataBinding {

    public final FragmentContainerView locationPermissionContainer;

    public ActivityLocationPermissionBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The cast requires the layout's root to be a FragmentContainerView; any other root type
        // throws ClassCastException here.
        this.locationPermissionContainer = (FragmentContainerView) root;
    }

    public static ActivityLocationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params; the view is then
        // added once, by addView, when attachment is asked for.
        View root = inflater.inflate(R.layout.activity_location_permission, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivityLocationPermissionBinding(null, root);
    }
}
