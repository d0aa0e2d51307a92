/*
 * Shows an error state with a retry action for the store finder screen. The constructor binds the
 * views, injects the ErrorController and points it at the root view and the content id. The host
 * must implement StoreViewCallback, which showError uses for the message text and the retry
 * action.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.error.ErrorController;
import com.melretro.app.error.ErrorData;
import com.melretro.app.error.ErrorDisplayOptions;
import com.melretro.app.error.ErrorViewModel;
import com.melretro.app.error.ErrorViewState;

import de.lorbevik.business.android.aldi_us.R;

import javax.inject.Inject;

public class StoreErrorViewManager {

    private StoreViewCallback viewCallback;
    @BindView(R.id.root_view_storefinder)
    ViewGroup rootView;
    @BindView(R.id.storefinder_content)
    View storefinderContent;

    @Inject
    ErrorController errorDisplay;

    /**
     * Implemented by the host activity; it supplies the error message and handles retry taps.
     */
    interface StoreViewCallback {
        void onRetry();

        String getMessage();
    }

    StoreErrorViewManager(HostActivity host) {

        ButterKnife.bind(this, host);
        AppComponent.getInstance().inject(this);
        // Must follow bind and inject, because it reads rootView and errorDisplay.
        errorDisplay.display(new ErrorDisplayOptions(
                rootView,
                0,
                R.id.storefinder_content));

        // A host that does not implement the callback fails here with its own class name in the
        // message, after the error controller has already been configured.
        try {
            viewCallback = (StoreViewCallback) host;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    host.getClass().getSimpleName() + " must implement StoreViewCallback");
        }
    }

    /**
     * Builds a content-type error model whose message comes from the callback and whose retry
     * action calls onRetry, then shows it through the controller.
     */
    void showError(ErrorData viewReason) {
        String message = null;
        if (viewCallback != null) {
            message = viewCallback.getMessage();
        }

        ErrorViewModel errorVM = new ErrorViewModel(
                viewReason,
                true,
                true,
                ErrorViewModel.Type.CONTENT,
                view -> {
                    if (viewCallback != null) {
                        viewCallback.onRetry();
                    }
                },
                message);
        ErrorViewState errorState = new ErrorViewState(errorVM);
        errorDisplay.display(errorState);
    }
}
