package com.melretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.melretro.R;

/** View binding of layout/activity_location_permission. */
public final class ActivityLocationPermissionBinding implements ViewBinding {

    private final FragmentContainerView rootView;
    public final FragmentContainerView locationPermissionContainer;

    private ActivityLocationPermissionBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
        this.locationPermissionContainer = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLocationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_location_permission, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivityLocationPermissionBinding((FragmentContainerView) root);
    }
}
