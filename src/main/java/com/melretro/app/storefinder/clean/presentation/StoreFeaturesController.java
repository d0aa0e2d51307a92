/*
 * Draws an icon for every feature of a store into a container. Unlike the legend, it applies no
 * visibility filter. bind must be called first to set the container and the context;
 * populateFeatures then rebuilds the icons and reports whether the store has any features.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.storefinder.clean.presentation.filter.feature.FeatureComparator;
import com.melretro.app.storefinder.clean.presentation.filter.feature.FilterFeature;
import app.core.main.common.data.store.model.Store;

import de.lorbevik.business.android.aldi_us.R;

import java.util.Collections;
import java.util.List;

public class StoreFeaturesController {

    @BindView(R.id.container_store_features)
    ViewGroup featureContainer;

    private Context context;

    public void bind(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    /**
     * Returns false for an empty feature list, in which case the container has just been emptied.
     */
    public boolean populateFeatures(Store storeModel) {
        renderFeatures(storeModel);
        List<FilterFeature> features = storeModel.getFeatures();
        return !(features == null || features.isEmpty());
    }

    private void renderFeatures(Store storeModel) {
        featureContainer.removeAllViews();
        List<FilterFeature> features = storeModel.getFeatures();
        // Sorts the store's own list in place, in the same FeatureComparator order as the legend.
        Collections.sort(features, new FeatureComparator(context));
        LayoutInflater inflater = LayoutInflater.from(context);
        for (FilterFeature feature : features) {
            ImageView featureItemImage = (ImageView) inflater
                    .inflate(R.layout.store_features_icon, featureContainer, false);
            featureItemImage.setImageResource(feature.getIconRes());
            // Each icon takes its feature's view id, so two features with the same view id would
            // give the container duplicate ids.
            featureItemImage.setId(feature.getViewId());
            featureContainer.addView(featureItemImage);
        }
    }
}
