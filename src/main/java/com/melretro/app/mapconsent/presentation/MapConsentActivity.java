/*
 * Shows a consent web page with a decision area whose form depends on the origin string in the
 * intent, converted by MapConsentOrigins. onCreate takes its dependencies from the app component,
 * inflates either a button group (origin 1) or a switch (every other origin), and then takes one
 * of two paths. Origin 2 loads the page content directly. Other origins obtain the consent state
 * through the presenter's repository and pass it to ConsentSubscriber. Button clicks track an
 * event and call presenter.saveConsent, and results come in through onConsentSaved and
 * onConsentLoaded. For origin 2, onStart disables the switch and starts the presenter's consent
 * listener, and setToggleChecked enables the switch again.
 */
package com.melretro.app.mapconsent.presentation;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.utils.view.AldiWebView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.lorbevik.business.android.aldi_us.R;

import e.f.a.MapConsentOrigins;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBinding;

import internal.app.common.data.ConsentCall;
import internal.app.common.data.ConsentRepository;
import internal.app.common.databinding.MapConsentBinding;
import internal.app.common.databinding.SpaceBinding;
import internal.app.common.databinding.ToggleDivider;
import internal.app.common.databinding.ToggleHolder;
import internal.app.common.databinding.WebViewErrorBinding;
import app.shared.core.di.AppComponent;
import internal.app.common.mapconsent.presentation.AcceptClickListener;
import internal.app.common.mapconsent.presentation.CheckedChangeHandler;
import internal.app.common.mapconsent.presentation.ConsentInitTask;
import internal.app.common.mapconsent.presentation.ConsentSubscriber;
import internal.app.common.mapconsent.presentation.DeclineClickListener;
import internal.app.common.mapconsent.presentation.MapConsentPresenter;
import internal.app.common.mapconsent.presentation.MapConsentView;
import internal.app.common.tracking.AnalyticsTracker;
import internal.app.common.tracking.ScreenTracker;
import internal.app.common.util.BrowserHelper;
import internal.app.common.util.ValueCallable;
import app.shared.core.util.WebViewPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import org.matomo.sdk.extra.TrackHelper;

/**
 * Shows the map consent web page together with either accept/decline buttons
 * or a consent toggle, depending on the origin passed in the intent.
 */
public class MapConsentActivity extends InAppBrowserActivity implements MapConsentView {

    /**
     * A single shared listener instance, so setToggleChecked can detach and reattach the same
     * object.
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CheckedChangeHandler(this);

    public MapConsentPresenter presenter;

    public MapConsentBinding binding;

    /**
     * Set only when the toggle group is inflated, so it stays null for origin 1; onStart and
     * setToggleChecked rely on that null check.
     */
    public ToggleHolder toggleHolder;
    /**
     * Stays 0 when the intent has no origin extra; trackScreenView then sends nothing.
     */
    public int origin;

    /**
     * Checks the required views in order, with missingId holding the ID being checked so the
     * exception names the first absent view. The bottom Space serves as both the root and the
     * field of its SpaceBinding.
     */
    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.mapconsent_activity, null, false);
        int missingId = R.id.container_decision;
        RelativeLayout containerDecision = (RelativeLayout) view.findViewById(R.id.container_decision);
        if (containerDecision != null) {
            missingId = R.id.space_bottom;
            View spaceView = view.findViewById(R.id.space_bottom);
            if (spaceView != null) {
                Space space = (Space) spaceView;
                SpaceBinding spaceBinding = new SpaceBinding(space, space);
                missingId = R.id.webview;
                AldiWebView webView = (AldiWebView) view.findViewById(R.id.webview);
                if (webView != null) {
                    missingId = R.id.webview_loading_error;
                    View errorView = view.findViewById(R.id.webview_loading_error);
                    if (errorView != null) {
                        WebViewErrorBinding errorBinding = WebViewErrorBinding.bind(errorView);
                        return binding = new MapConsentBinding((RelativeLayout) view, containerDecision, spaceBinding, webView, errorBinding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void trackScreenView() {
        // Tracks a view only when an origin is set and it maps to a non-zero string resource. The
        // path is "/" followed by that string, and an empty string throws.
        int currentOrigin = origin;
        if (currentOrigin != 0) {
            int screenNameRes = MapConsentOrigins.screenName(currentOrigin);
            if (screenNameRes != 0) {
                AnalyticsTracker analyticsTracker = this.tracker;
                String screenName = getString(screenNameRes);
                ScreenTracker screenTracker = analyticsTracker.screenTracker;
                if (TextUtils.isEmpty(screenName)) {
                    throw new IllegalArgumentException("a path is necessary to trackView a view");
                }
                String path = screenTracker.currentPath = "/" + screenName;
                TrackHelper trackHelper = screenTracker.track();
                new TrackHelper.Screen(trackHelper, path).with(screenTracker.tracker);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are taken from the app component by hand, and the presenter is linked to this
        // view before any subscription starts.
        AppComponent component = e.m.AppHelpers.component;
        tracker = component.analyticsTracker();
        configProvider = component.configProvider();
        sessionManager = component.sessionManager();
        BrowserHelper browserHelper = component.browserHelperProvider.get();
        networkHelper = e.m.AppHelpers.networkHelper(component.application);
        webContentLoader = component.webContentLoader();
        presenter = component.mapConsentPresenter();
        presenter.view = this;

        final String mapConsentOrigin = getIntent().getStringExtra("map.consent.origin");
        // A missing or empty extra leaves origin at 0, which takes the toggle branch below and the
        // remote-or-stored consent path.
        if (!TextUtils.isEmpty(mapConsentOrigin)) {
            origin = MapConsentOrigins.valueOf(mapConsentOrigin);
        }

        int missingId = R.id.divider;
        // Each branch leaves the labeled block with break once its views are bound. Reaching the
        // end of a branch means a view is missing, and the exception names the ID held in
        // missingId.
        bindDecisionViews:
        {
            // Origin 1 shows accept/decline buttons, every other origin a toggle
            if (MapConsentOrigins.same(origin, 1)) {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
                    actionBar.setHomeActionContentDescription(R.string.ACCESSIBILITY_STORELOCATOR_POLICY_CLOSE);
                }

                // Inflate and bind the button-group
                LayoutInflater layoutInflater = getLayoutInflater();
                RelativeLayout container = binding.containerDecision;
                Objects.requireNonNull(container, "parent");
                layoutInflater.inflate(R.layout.mapconsent_button_group, container);
                Button acceptButton = (Button) container.findViewById(R.id.accept_text_button);
                if (acceptButton != null) {
                    Button declineButton = (Button) container.findViewById(R.id.decline_text_button);
                    if (declineButton != null) {
                        // If only the divider is missing, missingId keeps its initial divider
                        // value for the exception.
                        if (container.findViewById(R.id.divider) != null) {
                            acceptButton.setOnClickListener(new AcceptClickListener(this));
                            declineButton.setOnClickListener(new DeclineClickListener(this));
                            break bindDecisionViews;
                        }
                    } else {
                        missingId = R.id.decline_text_button;
                    }
                } else {
                    missingId = R.id.accept_text_button;
                }
                String resourceName = container.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // Inflate and bind the toggle-group
            LayoutInflater layoutInflater = getLayoutInflater();
            RelativeLayout container = binding.containerDecision;
            Objects.requireNonNull(container, "parent");
            layoutInflater.inflate(R.layout.mapconsent_toggle_group, container);
            View dividerView = container.findViewById(R.id.divider);
            if (dividerView != null) {
                ToggleDivider targetToggleDivider = new ToggleDivider(dividerView);
                SwitchMaterial targetSwitch = (SwitchMaterial) container.findViewById(R.id.mapconsent_switch);
                if (targetSwitch != null) {
                    // Keeping the holder marks the toggle variant and gives onStart and
                    // setToggleChecked access to the switch.
                    toggleHolder = new ToggleHolder(container, targetToggleDivider, targetSwitch);
                    targetSwitch.setOnCheckedChangeListener(checkedChangeListener);
                    break bindDecisionViews;
                }
                missingId = R.id.mapconsent_switch;
            }
            String resourceName = container.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        if (MapConsentOrigins.same(origin, 2)) {
            loadContent();
        } else {
            // Loads the consent location either remotely or from the stored value
            MapConsentPresenter consentPresenter = presenter;
            CompositeDisposable disposables = consentPresenter.disposables;
            ConsentRepository repository = consentPresenter.repository;
            Single consentSingle;
            // With remote enabled, the remote state is fetched and passed through ConsentCall via
            // flatMap. Otherwise getStoredConsent is called right away on this thread, and the
            // Single only returns the value already read.
            if (repository.isRemoteEnabled()) {
                consentSingle = repository.fetchRemoteState().flatMap(new ConsentCall(repository));
            } else {
                ValueCallable storedConsent = new ValueCallable<>(repository.getStoredConsent());
                consentSingle = Single.fromCallable(storedConsent);
            }
            // Either source is subscribed on an IO thread, and ConsentSubscriber receives the
            // result on the main thread. The subscription is kept in the presenter's disposables.
            Single observedConsent = consentSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ConsentSubscriber subscriber = new ConsentSubscriber(consentPresenter, null);
            observedConsent.subscribe(subscriber);
            disposables.add(subscriber);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toggle stays disabled until the stored consent value has been loaded.
        if (toggleHolder != null && MapConsentOrigins.same(origin, 2)) {
            toggleHolder.toggleSwitch.setEnabled(false);
            MapConsentPresenter consentPresenter = presenter;
            // Runs on every start for origin 2, starting the presenter's consent listener again
            // with a fresh ConsentInitTask.
            consentPresenter.consentListener.start(new ConsentInitTask(consentPresenter, null), null);
        }
    }

    @Override
    public WebViewPresenter createViewState() {
        // Builds the web view presenter from the web view plus the progress bar and error text of
        // the included error layout.
        return new WebViewPresenter(binding.webviewLoadingError.progressBar, binding.webview,
                binding.webviewLoadingError.errorText);
    }

    @Override
    public WebView getWebView() {
        return binding.webview;
    }

    @Override
    public View findToolbarView() {
        // The bottom Space is returned as the toolbar view.
        return binding.spaceBottom.spaceBottom;
    }

    public final void acceptConsent() {
        // Tracks the event under the origin's screen-name string, then saves consent as accepted.
        tracker.trackEvent(getString(MapConsentOrigins.screenName(origin)),
                getString(R.string.tracking_action_accept));

        presenter.saveConsent(true);
    }

    public final void declineConsent() {
        // Same as acceptConsent, but tracks the decline action and saves consent as declined.
        tracker.trackEvent(getString(MapConsentOrigins.screenName(origin)),
                getString(R.string.tracking_action_decline));

        presenter.saveConsent(false);
    }

    @Override
    public void showConsentPage(String url, String path) {
        // The loading error is shown only when both values are empty. If either is set, both are
        // stored, even an empty one, before loadContent runs.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(path)) {
            showLoadingError();
        } else {
            contentUrl = url;
            contentPath = path;

            loadContent();
        }
    }

    @Override
    public void onConsentSaved(boolean accepted) {
        // For origin 1 the activity closes, setting RESULT_OK only after an accept, so a decline
        // leaves the result unset. Other origins show the saved value on the toggle.
        if (MapConsentOrigins.same(origin, 1)) {
            if (accepted) {
                setResult(Activity.RESULT_OK);
            }

            finish();
        } else {
            setToggleChecked(accepted);
        }
    }

    @Override
    public void onConsentLoaded(Boolean value) {
        // Ignored for origin 1, which has no toggle. Otherwise the Boolean is unboxed when passed
        // on, so a null value would throw.
        if (MapConsentOrigins.same(origin, 1)) {
            return;
        }

        setToggleChecked(value);
    }

    /**
     * Wrapper method for the setting of the toggle state.
     */
    public final void setToggleChecked(boolean checked) {
        if (toggleHolder == null) {
            return;
        }

        final SwitchMaterial toggleSwitch = toggleHolder.toggleSwitch;
        // Detaching the listener keeps setChecked from invoking checkedChangeListener for this
        // programmatic change; the listener is reattached right after.
        toggleSwitch.setOnCheckedChangeListener(null);
        toggleSwitch.setChecked(checked);
        toggleSwitch.setOnCheckedChangeListener(checkedChangeListener);
        // Re-enables the switch that onStart disabled while the stored value was loading.
        toggleSwitch.setEnabled(true);
    }
}
