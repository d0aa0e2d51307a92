/*
 * Resolves a data binding class for an inflated layout. layoutIds turns a layout resource id into
 * an index from 1 to 18, and each getDataBinder overload uses that index to pick a binding class
 * after checking that the root view's tag names the same layout. An id missing from layoutIds
 * gives null. A known id whose view has a null tag, or a tag for a different layout, throws
 * instead. The single-view overload handles all 18 layouts, while the array overload builds a
 * binding only for loading_webview, and collectDependencies names one further mapper from the data
 * binding library.
 */
package com.melretro;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.melretro.databinding.ActivityCheckoutBinding;
import com.melretro.databinding.ActivityConsentBinding;
import com.melretro.databinding.ActivityFullscreenWebviewBinding;
import com.melretro.databinding.ActivityLocationPermissionBinding;
import com.melretro.databinding.ActivityMainBinding;
import com.melretro.databinding.ActivityMerchantBinding;
import com.melretro.databinding.ActivityPaymentMethodBinding;
import com.melretro.databinding.ActivityStoreLocatorBinding;
import com.melretro.databinding.FragmentCartBinding;
import com.melretro.databinding.FragmentOrderAmendmentBinding;
import com.melretro.databinding.FragmentOrderDetailsBinding;
import com.melretro.databinding.FragmentPaymentMethodBinding;
import com.melretro.databinding.FragmentWebInstoreBinding;
import com.melretro.databinding.FragmentWebLeafletBinding;
import com.melretro.databinding.FragmentWebProspektOverviewBinding;
import com.melretro.databinding.FragmentWebViewBinding;
import com.melretro.databinding.FragmentWebViewToolbarBinding;
import com.melretro.databinding.LoadingWebviewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Sized for its single entry: the returned list holds only the data binding library's
        // base-adapters mapper.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    // Maps layout resource ids to the binding index used in getDataBinder.
    public static final SparseIntArray layoutIds;
    static {
        // The initial capacity of 18 matches the number of puts below. Indexes start at 1 because
        // SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as an unknown
        // layout.
        SparseIntArray sparseIntArray = new SparseIntArray(18);
        layoutIds = sparseIntArray;
        // Each index must match the case of the same number in both getDataBinder overloads. For
        // example, R.layout.fragment_cart maps to 9, and case 9 builds FragmentCartBinding; a new
        // layout needs a new put and a matching case.
        sparseIntArray.put(R.layout.activity_checkout, 1);
        sparseIntArray.put(R.layout.activity_consent, 2);
        sparseIntArray.put(R.layout.activity_fullscreen_webview, 3);
        sparseIntArray.put(R.layout.activity_location_permission, 4);
        sparseIntArray.put(R.layout.activity_main, 5);
        sparseIntArray.put(R.layout.activity_merchant, 6);
        sparseIntArray.put(R.layout.activity_payment_method, 7);
        sparseIntArray.put(R.layout.activity_store_locator, 8);
        sparseIntArray.put(R.layout.fragment_cart, 9);
        sparseIntArray.put(R.layout.fragment_order_amendment, 10);
        sparseIntArray.put(R.layout.fragment_order_details, 11);
        sparseIntArray.put(R.layout.fragment_payment_method, 12);
        sparseIntArray.put(R.layout.fragment_web_instore, 13);
        sparseIntArray.put(R.layout.fragment_web_leaflet, 14);
        sparseIntArray.put(R.layout.fragment_web_prospekt_overview, 15);
        sparseIntArray.put(R.layout.fragment_web_view, 16);
        sparseIntArray.put(R.layout.fragment_web_view_toolbar, 17);
        sparseIntArray.put(R.layout.loading_webview, 18);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // An id not in the table, such as a layout from another module, yields 0 here, so the
        // method returns null and checks no tag.
        int layoutIndex = layoutIds.get(i);
        if (layoutIndex <= 0) {
            return null;
        }
        // The tag is read only after the id is known, so views of unknown layouts need no tag at
        // all.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the tag "layout/<layout name>_0" for its own layout. A view
        // inflated from one layout but looked up with another layout's id fails the equals check
        // and throws rather than getting the wrong binding class.
        switch (layoutIndex) {
            case 1:
                if ("layout/activity_checkout_0".equals(tag)) {
                    return new ActivityCheckoutBinding(dataBindingComponent, view);
                }
                // The exception message combines the fixed text with the tag actually found, so a
                // mismatch shows which layout the view came from.
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for activity_checkout is invalid. Received: ", tag));
            case 2:
                if ("layout/activity_consent_0".equals(tag)) {
                    return new ActivityConsentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for activity_consent is invalid. Received: ", tag));
            case 3:
                if ("layout/activity_fullscreen_webview_0".equals(tag)) {
                    return new ActivityFullscreenWebviewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for activity_fullscreen_webview is invalid. Received: ", tag));
            case 4:
                if ("layout/activity_location_permission_0".equals(tag)) {
                    return new ActivityLocationPermissionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for activity_location_permission is invalid. Received: ", tag));
            case 5:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for activity_main is invalid. Received: ", tag));
            case 6:
                if ("layout/activity_merchant_0".equals(tag)) {
                    return new ActivityMerchantBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for activity_merchant is invalid. Received: ", tag));
            case 7:
                if ("layout/activity_payment_method_0".equals(tag)) {
                    return new ActivityPaymentMethodBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for activity_payment_method is invalid. Received: ", tag));
            case 8:
                if ("layout/activity_store_locator_0".equals(tag)) {
                    return new ActivityStoreLocatorBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for activity_store_locator is invalid. Received: ", tag));
            case 9:
                if ("layout/fragment_cart_0".equals(tag)) {
                    return new FragmentCartBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for fragment_cart is invalid. Received: ", tag));
            case 10:
                if ("layout/fragment_order_amendment_0".equals(tag)) {
                    return new FragmentOrderAmendmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for fragment_order_amendment is invalid. Received: ", tag));
            case 11:
                if ("layout/fragment_order_details_0".equals(tag)) {
                    return new FragmentOrderDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for fragment_order_details is invalid. Received: ", tag));
            case 12:
                if ("layout/fragment_payment_method_0".equals(tag)) {
                    return new FragmentPaymentMethodBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for fragment_payment_method is invalid. Received: ", tag));
            case 13:
                if ("layout/fragment_web_instore_0".equals(tag)) {
                    return new FragmentWebInstoreBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for fragment_web_instore is invalid. Received: ", tag));
            case 14:
                if ("layout/fragment_web_leaflet_0".equals(tag)) {
                    return new FragmentWebLeafletBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for fragment_web_leaflet is invalid. Received: ", tag));
            case 15:
                if ("layout/fragment_web_prospekt_overview_0".equals(tag)) {
                    return new FragmentWebProspektOverviewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for fragment_web_prospekt_overview is invalid. Received: ", tag));
            case 16:
                if ("layout/fragment_web_view_0".equals(tag)) {
                    return new FragmentWebViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for fragment_web_view is invalid. Received: ", tag));
            case 17:
                if ("layout/fragment_web_view_toolbar_0".equals(tag)) {
                    return new FragmentWebViewToolbarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for fragment_web_view_toolbar is invalid. Received: ", tag));
            case 18:
                if ("layout/loading_webview_0".equals(tag)) {
                    // LoadingWebviewBinding is the one binding built from an array of views, so
                    // the single root is wrapped in a one-element array. This is the same
                    // constructor the array overload calls.
                    return new LoadingWebviewBinding(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(text.ErrorMessages.build("The tag for loading_webview is invalid. Received: ", tag));
        }
        // Reached only for a positive index with no case. Since layoutIds holds only 1 to 18, that
        // happens only if the table and the switch fall out of step.
        return null;
    }

    /**
     * An empty array returns null before any lookup, and only the first view's tag is checked,
     * even when more views are passed.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr.length != 0) {
            int layoutIndex = layoutIds.get(i);
            if (layoutIndex > 0) {
                Object tag = viewArr[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if (layoutIndex != 18) {
                    return null;
                } else {
                    if ("layout/loading_webview_0".equals(tag)) {
                        return new LoadingWebviewBinding(dataBindingComponent, viewArr);
                    }
                    throw new IllegalArgumentException(text.ErrorMessages.build("The tag for loading_webview is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }
}
