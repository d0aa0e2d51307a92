/*
 * A controller for the filter bar over the list, built from the overview activity, its view
 * binding and a UI context; its constructor keeps no reference to any of them.
 */
package shared.app.core.storefinder.clean.presentation;

import android.content.Context;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import shared.app.core.databinding.StorefinderOverviewActivityBinding;

/** The bar over the list with the filters (nothing is called on it yet). */
public class FilterBarController {

    public FilterBarController(StorefinderOverviewActivity activity, StorefinderOverviewActivityBinding binding, Context uiContext) {
    }
}
