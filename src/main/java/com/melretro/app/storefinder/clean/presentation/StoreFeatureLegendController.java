/*
 * Builds a legend row, with icon and text, for each store feature that passes isLegendVisible.
 * Each bind clears and rebuilds the rows, and the container is hidden when no row results. The
 * features are sorted with FeatureComparator before the rows are added, so the rows follow that
 * order.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.storefinder.clean.presentation.filter.feature.FeatureComparator;
import com.melretro.app.storefinder.clean.presentation.filter.feature.FilterFeature;
import app.core.main.common.data.store.model.Store;

import de.lorbevik.business.android.aldi_us.R;

import java.util.Collections;
import java.util.List;

public class StoreFeatureLegendController {

    @BindView(R.id.legend)
    LinearLayout legendContainer;

    private Context context;

    public void bind(View view, Store storeModel) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        populateLegend(storeModel);
    }


    private void populateLegend(Store storeModel) {
        // Clearing first keeps repeated binds from piling up duplicate rows.
        legendContainer.removeAllViews();
        List<FilterFeature> features = storeModel.getFeatures();
        // Sorts the store's own feature list in place, so the store model sees the new order as
        // well.
        Collections.sort(features, new FeatureComparator(context));
        LayoutInflater inflater = LayoutInflater.from(context);
        boolean hasLegendItems = false;
        for (FilterFeature feature : features) {
            if (isLegendVisible(storeModel, feature)) {
                hasLegendItems = true;
                View view = inflater.inflate(
                        R.layout.store_filter_legend_item, legendContainer, false);
                ((ImageView) view.findViewById(R.id.img_icon)).setImageResource(
                        feature.getLegendIconRes());
                ((TextView) view.findViewById(R.id.txt_description)).setText(feature.getLegendTextRes());
                legendContainer.addView(view);
            }
        }
        if (hasLegendItems) {
            legendContainer.setVisibility(View.VISIBLE);
        } else {
            legendContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A feature shows only if the store supports it, has a visibility resource whose boolean is
     * true, and has legend text. The zero check runs before getBoolean, because id 0 is not a
     * valid resource and would throw Resources.NotFoundException.
     */
    private boolean isLegendVisible(Store storeModel, FilterFeature feature) {
        return storeModel.supports(feature)
                && feature.getVisibilityRes() != 0
                && context.getResources().getBoolean(feature.getVisibilityRes())
                && feature.getLegendTextRes() != 0;
    }
}
