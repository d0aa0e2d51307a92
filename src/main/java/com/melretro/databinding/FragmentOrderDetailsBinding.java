/*
 * Binding that resolves the order details views once, at construction, and keeps them in final
 * fields. inflate builds the layout and attaches it only on request; bind wraps an existing root.
 * Both use a null component.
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

/** Binding of {@code layout/fragment_order_details}. */
public class FragmentOrderDetailsBinding extends ViewDataBinding {
    /**
     * Each field is filled once in the constructor and never reassigned, so swapping a view after
     * binding is not reflected here.
     */
    public final TextView orderReference;
    public final TextView orderError;
    public final TextView orderTimeslot;
    public final TextView orderPickupCode;
    public final Button orderCheckIn;
    public final Button orderAmend;
    public final LoadingWebView loadingWebView;

    public FragmentOrderDetailsBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each lookup returns null when the layout lacks that id, so any of these fields may be
        // null.
        orderReference = root.findViewById(R.id.order_reference);
        orderError = root.findViewById(R.id.order_error);
        orderTimeslot = root.findViewById(R.id.order_timeslot);
        orderPickupCode = root.findViewById(R.id.order_pickup_code);
        orderCheckIn = root.findViewById(R.id.order_check_in);
        orderAmend = root.findViewById(R.id.order_amend);
        loadingWebView = root.findViewById(R.id.loadingWebView);
    }

    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
        // The root is added to the parent only when attachment is requested and a parent exists;
        // with a null parent the detached root is still returned.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentOrderDetailsBinding(null, root);
    }

    /**
     * Wraps an existing root; the view lookups in the constructor run against it exactly as they
     * do after inflate.
     */
    public static FragmentOrderDetailsBinding bind(View root) {
        return new FragmentOrderDetailsBinding(null, root);
    }
}
