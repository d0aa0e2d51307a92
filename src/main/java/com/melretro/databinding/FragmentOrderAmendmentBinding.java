/*
 * Binding that holds no view references. inflate builds the layout and attaches it only on
 * request, and bind wraps an existing root; both pass a null component.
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

/** Binding of {@code layout/fragment_order_amendment}. */
public class FragmentOrderAmendmentBinding extends ViewDataBinding {

    public FragmentOrderAmendmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentOrderAmendmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_amendment, parent, false);
        // Inflation never attaches; the explicit addView runs only when attachment is requested
        // and the parent is non-null.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentOrderAmendmentBinding(null, root);
    }

    /**
     * Wraps an already inflated root without inflating or attaching anything.
     */
    public static FragmentOrderAmendmentBinding bind(View root) {
        return new FragmentOrderAmendmentBinding(null, root);
    }
}
