/*
 * Shows a full-screen push overlay with accept and decline buttons, a legal text link and a
 * loading spinner. createViewBinding builds the binding from the inflated layout. onCreate needs
 * that binding already set; it wires dependencies from AppContainer, links the presenter to this
 * view and styles the window. onResume attaches the accept and decline listeners, and onPause
 * removes them together with the presenter's pending work and use-case callbacks, so the two must
 * stay paired. Screen and error tracking choose their label from whether the content view is
 * visible.
 */
package com.melretro.app.push.overlay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import de.lorbevik.business.android.aldi_us.R;

import runtime.container.AppContainer;

import app.shared.core.BaseActivity;
import base.app.core.databinding.BottomSpaceBinding;
import base.app.core.databinding.LegalItemLayoutBinding;
import base.app.core.databinding.PushOverlayActivityBinding;
import app.shared.core.di.AppComponent;
import base.tools.outline.support.OutlineHelper;
import core.common.app.databinding.LoadingSpinnerBinding;
import base.app.core.loading.SpinnerHandler;
import base.app.core.loading.SpinnerManager;
import base.app.core.loading.SpinnerObserverImpl;
import base.app.core.push.LinkTextHelper;
import base.app.core.push.model.LinkData;
import base.app.core.push.model.LinkItem;
import base.app.core.push.overlay.AcceptClickListener;
import base.app.core.push.overlay.BottomInsetsListener;
import base.app.core.push.overlay.DeclineClickListener;
import base.app.core.push.overlay.OverlayPreferences;
import base.app.core.push.overlay.PushOverlayPresenter;
import base.app.core.push.overlay.PushOverlayView;
import base.app.core.push.work.PushWorkScheduler;
import shop.app.core.tracking.ScreenViewEvent;

public class PushOverlayActivity extends BaseActivity implements PushOverlayView {

    /**
     * The presenter is given this activity as its view in onCreate, and onPause reaches directly
     * into its disposables and use-case callbacks.
     */
    public PushOverlayPresenter presenter;
    /**
     * Holds the spinner observer built in onCreate from the content view and the error stub.
     */
    public SpinnerManager pushManager;
    public PushWorkScheduler linkHandler;

    public PushOverlayActivityBinding binding;

    @Override
    public ViewBinding createViewBinding() {
        // Inflated without a parent. The root must be a CoordinatorLayout, which serves as both
        // the binding root and the overlay content view.
        View view = getLayoutInflater().inflate(R.layout.push_overlay_activity, null, false);
        // missingId is moved forward before each lookup, so when a required child is absent the
        // exception names the first missing one. For example, a layout without button_decline
        // throws with that resource name.
        int missingId = R.id.bottom_space;
        View bottomSpaceView = view.findViewById(R.id.bottom_space);
        if (bottomSpaceView != null) {
            Space space = (Space) bottomSpaceView;
            BottomSpaceBinding bottomSpaceBinding = new BottomSpaceBinding(space, space);
            missingId = R.id.button_accept;
            Button buttonAccept = (Button) view.findViewById(R.id.button_accept);
            if (buttonAccept != null) {
                missingId = R.id.button_decline;
                Button buttonDecline = (Button) view.findViewById(R.id.button_decline);
                if (buttonDecline != null) {
                    missingId = R.id.error_stub;
                    ViewStub errorStub = (ViewStub) view.findViewById(R.id.error_stub);
                    if (errorStub != null) {
                        missingId = R.id.legal_item_layout;
                        View legalItemView = view.findViewById(R.id.legal_item_layout);
                        if (legalItemView != null) {
                            TextView legalTextView = (TextView) legalItemView;
                            LegalItemLayoutBinding legalItemBinding = new LegalItemLayoutBinding(legalTextView, legalTextView);
                            missingId = R.id.loading_spinner_layout;
                            View spinnerView = view.findViewById(R.id.loading_spinner_layout);
                            if (spinnerView != null) {
                                LoadingSpinnerBinding spinnerBinding = LoadingSpinnerBinding.bind(spinnerView);
                                CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                missingId = R.id.scroll_view;
                                ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
                                if (scrollView != null) {
                                    // rootLayout is passed twice: once as the binding root and
                                    // once as the pushOverlayLayout that onCreate uses as
                                    // contentView.
                                    binding = new PushOverlayActivityBinding(rootLayout, bottomSpaceBinding, buttonAccept,
                                            buttonDecline, errorStub, legalItemBinding, spinnerBinding, rootLayout, scrollView);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void trackScreenView() {
        // The label is the overlay view while contentView is VISIBLE, and the error view when it
        // is INVISIBLE or GONE.
        ScreenViewEvent screenViewEvent = ScreenViewEvent.create(getTrackingCategory(),
                getString(contentView.getVisibility() == View.VISIBLE
                        ? R.string.tracking_view_push_overlay
                        : R.string.tracking_view_push_overlay_error));
        tracker.trackScreenView(screenViewEvent);
    }

    /**
     * Sends an event that uses the same label choice as trackScreenView, with the given message as
     * its last argument.
     */
    public final void trackError(String message) {
        tracker.trackEvent(getTrackingCategory(),
            getString(contentView.getVisibility() == View.VISIBLE
                    ? R.string.tracking_view_push_overlay
                    : R.string.tracking_view_push_overlay_error),
            message);
    }

    public Button acceptButton;
    public Button declineButton;

    public View contentView;
    public TextView legalText;
    public View spinnerLayout;
    public View bottomSpace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is assigned only in createViewBinding, and it must already be set before the
        // lines below read it.
        super.onCreate(savedInstanceState);

        // Dependencies come from the global AppContainer component. tracker, baseHelper and
        // baseManager are inherited fields filled in here.
        AppComponent appComponent = AppContainer.component;
        tracker = appComponent.tracker();
        baseHelper = appComponent.baseHelper();
        baseManager = appComponent.baseManager();
        presenter = new PushOverlayPresenter(appComponent.configLoaderProvider.get(), appComponent.topicMapperProvider.get(),
                new SpinnerHandler(), appComponent.overlayPreferences(), appComponent.subscriptionStoreProvider.get(),
                appComponent.pushSettings());
        pushManager = appComponent.spinnerManager();
        linkHandler = appComponent.pushWorkScheduler();

        // Links the presenter back to this activity as its PushOverlayView.
        presenter.view = this;

        contentView = binding.pushOverlayLayout;
        legalText = binding.legalItemLayout.legalText;
        acceptButton = binding.buttonAccept;
        declineButton = binding.buttonDecline;
        bottomSpace = binding.bottomSpace.space;
        spinnerLayout = binding.loadingSpinnerLayout.spinner;

        // The overlay hides the action bar and the toolbar and sets the content container's
        // background colour from resources, so it is shown without the usual app bars.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        baseBinding.contentContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.aldi_dark_grey_40));
        baseBinding.toolbarLayout.setVisibility(View.GONE);

        // Apply window insets to the bottom space view
        insetsHelper.applyInsets(
                bottomSpace,
                new BottomInsetsListener(this),
                false
        );

        // The legal line is built from three strings: the full terms text, the part of it that
        // becomes the link, and the link target. The movement method lets that part respond to
        // touches.
        LinkTextHelper viewLinkHandler = new LinkTextHelper(this);

        LinkData viewLinkData = new LinkData(
                getString(R.string.PUSH_FULLSCREEN_ALERT_TERMS),
                getString(R.string.PUSH_FULLSCREEN_ALERT_TERMS_LINKED_TEXT),
                getString(R.string.PUSH_FULLSCREEN_ALERT_USE_TERMS_URL));

        LinkItem viewLinkItem = viewLinkHandler.createLinkItem(viewLinkData);
        legalText.setText(viewLinkItem.text);
        legalText.setMovementMethod(viewLinkHandler.createMovementMethod(viewLinkItem.linkedText, viewLinkItem.url));

        // The observer is registered on pushManager with contentView and the error stub, so
        // spinner state changes can reach these two views.
        SpinnerObserverImpl observer = new SpinnerObserverImpl(contentView, binding.errorStub, false);
        pushManager.spinnerObserver = observer;

        // Locking the drawer closed keeps it from being swiped open over the overlay.
        drawerBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_push);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed here and re-created in onResume, so clicks can only reach the
        // presenter while the activity is resumed.
        acceptButton.setOnClickListener(null);
        declineButton.setOnClickListener(null);

        // Clearing the disposables and nulling both use-case callbacks stops in-flight results
        // from being delivered to a paused view.
        presenter.disposables.clear();
        presenter.topicUseCase.callback = null;
        presenter.configUseCase.callback = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        acceptButton.setOnClickListener(new AcceptClickListener(this));
        declineButton.setOnClickListener(new DeclineClickListener(this));
    }

    @Override
    public void onStop() {
        // Resets the stored "push.overlay.count" to 0 each time the activity stops, but only if
        // the overlay preferences report they are available.
        OverlayPreferences overlayPreferences = presenter.overlayPreferences;
        if (overlayPreferences.isAvailable()) {
            OutlineHelper.putInt(overlayPreferences.preferences, "push.overlay.count", 0);
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // disabled for push-overlay
    }
}
