/*
 * Shows a swipeable pager of the image URLs passed in the launching intent, with a tab strip that
 * mirrors the pages and a close button. onCreate checks that the required views exist, reads the
 * "image_urls" and "position" extras, and wires the adapter, tab mediator and click listener. The
 * page-change callback is created once and then registered in onResume and unregistered in
 * onPause. Analytics for the intent are sent on resume unless the activity was just recreated from
 * saved state.
 */
package com.melretro.app.productdetails.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.lorbevik.business.android.aldi_us.R;

import runtime.container.AppContainer;

import internal.app.common.tracking.AnalyticsTracker;
import base.shared.app.databinding.GalleryBinding;
import base.shared.app.screen.gallery.CloseClickListener;
import base.shared.app.screen.gallery.GalleryPageChangeListener;
import base.shared.app.screen.gallery.TabConfigStrategy;

import java.util.ArrayList;

public class GalleryActivity extends Activity {
    public static final int DEFAULT_POSITION = 0;

    public AnalyticsTracker analytics;

    /**
     * True when onCreate received a saved bundle; onResume uses it to skip intent tracking once
     * after a restore and then clears it.
     */
    public boolean isRestored;

    public ArrayList<String> imageUrls;
    public int startPosition;

    public GalleryBinding binding;

    public View closeButton;

    public TabLayout tabLayout;

    public ViewPager2 viewPager;

    public ViewPager2.OnPageChangeCallback pageCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = AppContainer.component.getAnalyticsTracker();

        View root = getLayoutInflater().inflate(R.layout.gallery_activity, null, false);
        // missingId is moved forward before each lookup, so a null result reports the view that
        // was absent; for example, a missing tab layout makes the exception name tab_layout.
        int missingId = R.id.A6_close;
        View closeView = root.findViewById(R.id.A6_close);
        if (closeView != null) {
            missingId = R.id.tab_layout;
            TabLayout tabs = (TabLayout) root.findViewById(R.id.tab_layout);
            if (tabs != null) {
                missingId = R.id.view_pager_gallery;
                ViewPager2 pager = (ViewPager2) root.findViewById(R.id.view_pager_gallery);
                if (pager != null) {
                    // The layout root is cast to FrameLayout, so a layout with any other root type
                    // fails here with a ClassCastException.
                    FrameLayout rootLayout = (FrameLayout) root;
                    binding = new GalleryBinding(rootLayout, closeView, tabs, pager);

                    setContentView(rootLayout);

                    Intent gallery = getIntent();
                    imageUrls = gallery.getStringArrayListExtra("image_urls");
                    startPosition = gallery.getIntExtra("position", DEFAULT_POSITION);

                    isRestored = savedInstanceState != null;

                    closeButton = binding.a6Close;

                    tabLayout = binding.tabLayout;

                    viewPager = binding.viewPagerGallery;

                    closeButton.setOnClickListener(new CloseClickListener(GalleryActivity.this));

                    viewPager.setAdapter(new GalleryAdapter(GalleryActivity.this, imageUrls));
                    // Set after setAdapter, because ViewPager2 ignores a current-item request
                    // while it has no adapter items.
                    viewPager.setCurrentItem(startPosition);

                    // Only created here; it is attached in onResume and detached in onPause so it
                    // is never registered twice.
                    pageCallback = new GalleryPageChangeListener(GalleryActivity.this);

                    //Add TabLayout and setup according to ViewPager2
                    new TabLayoutMediator(tabLayout, viewPager, TabConfigStrategy.DEFAULT).attach();

                    // A missing list or a single image has nothing to switch between, so the tabs
                    // are hidden; with one URL the tab layout becomes GONE.
                    if (imageUrls == null || imageUrls.size() < 2) {
                        tabLayout.setVisibility(View.GONE);
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();

        viewPager.registerOnPageChangeCallback(pageCallback);

        // With isRestored false this tracks on every resume; after a restore the first resume is
        // skipped and later resumes track again.
        if (!isRestored) {
            analytics.trackIntent(getIntent());
        }

        if (isRestored) {
            isRestored = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so each resume adds the callback exactly once.
        viewPager.unregisterOnPageChangeCallback(pageCallback);
    }

}
