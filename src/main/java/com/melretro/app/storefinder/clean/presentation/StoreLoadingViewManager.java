/*
 * Shows or hides the store finder loading overlay from a StoreLoadingState. The constructor
 * injects and binds, then assigns activity and insetsProvider before init, because init's steps
 * use both. init makes the overlay swallow clicks, pads it by the bottom inset and tints the
 * spinner. render maps each state to the visibility of the overlay and its text.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.g.a.a_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.InsetsHelper;
import com.melretro.app.storefinder.clean.presentation.StoreFinderViewState.StoreLoadingModel;
import com.melretro.app.storefinder.clean.presentation.StoreFinderViewState.StoreLoadingState;

import de.lorbevik.business.android.aldi_us.R;

public class StoreLoadingViewManager {

    @BindView(R.id.loading_spinner_progress)
    ProgressBar progressBar;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.loading_text)
    TextView loadingText;
    private final Activity activity;
    private final InsetsHelper insetsProvider;

    StoreLoadingViewManager(
            Activity activity,
            InsetsHelper insetsProvider) {
        AppComponent.getInstance().inject(this);
        ButterKnife.bind(this, activity);
        this.activity = activity;
        this.insetsProvider = insetsProvider;
        init();
    }

    /**
     * A click listener makes the overlay consume taps, so the views under it get none while it is
     * visible.
     */
    private void setupClicks() {
        // Swallow clicks while the loading overlay is shown
        loadingView.setOnClickListener((v) -> {
        });
    }

    /**
     * Five states show the overlay: the two location checks, location retrieval, store retrieval
     * and store restoring. Every other state hides it.
     */
    private int loadingVisibility(StoreLoadingState state) {
        return state.equals(StoreLoadingState.LOCATION_RETRIEVAL_CHECK_PLAY_SERVICES)
                || state.equals(StoreLoadingState.LOCATION_RETRIEVAL_CHECK_PERMISSIONS)
                || state.equals(StoreLoadingState.STORES_RESTORING)
                || state.equals(StoreLoadingState.LOCATION_RETRIEVAL)
                || state.equals(StoreLoadingState.STORES_RETRIEVAL) ? View.VISIBLE : View.GONE;
    }

    /**
     * The text is hidden only while stores are restoring, so that state shows a spinner with no
     * text.
     */
    private int textVisibility(StoreLoadingState state) {
        return state.equals(StoreLoadingState.STORES_RESTORING) ? View.GONE : View.VISIBLE;
    }

    private void init() {
        setupClicks();
        applyInsets();
        tintSpinner();
    }

    /**
     * Tints a new drawable made from the spinner's ConstantState, so the color filter is set on a
     * fresh instance. If either the drawable or its state is null, the spinner keeps its untinted
     * drawable.
     */
    private void tintSpinner() {
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable == null) {
            return;
        }
        Drawable.ConstantState drawableState = drawable.getConstantState();
        if (drawableState == null) {
            return;
        }
        Drawable newDrawable = drawableState.newDrawable();
        newDrawable.setColorFilter(a_2.a(activity, R.color.aldi_orange),
                PorterDuff.Mode.SRC_IN);
        progressBar.setIndeterminateDrawable(newDrawable);
    }

    /**
     * The bottom inset goes through ScreenUtils.getPixels and becomes bottom padding; the other
     * sides are set to zero.
     */
    private void applyInsets() {
        insetsProvider.applyInsets(loadingView, insets -> {
            int bottomPadding = ScreenUtils.getPixels(activity, insets.getBottom());
            loadingView.setPadding(0, 0, 0, bottomPadding);
        });
    }

    /**
     * The text's visibility is set even when the overlay itself is hidden.
     */
    void render(StoreLoadingModel model) {
        StoreLoadingState state = model.getState();
        loadingView.setVisibility(loadingVisibility(state));
        loadingText.setVisibility(textVisibility(state));
    }
}
