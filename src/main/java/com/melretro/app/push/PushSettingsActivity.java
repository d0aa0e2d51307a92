/*
 * Screen for managing push topic subscriptions: it inflates its layout, wires a presenter, and on
 * each resume either loads the topic list or shows a connectivity error. createBinding inflates
 * the layout, resolves the required views and assigns the binding. onCreate reads that binding
 * after filling its dependencies from the app component, building the presenter and pointing the
 * presenter's view back at this activity. onResume rebuilds the container and starts loading when
 * connected. onPause clears the presenter's subscriptions and detaches its subscribe and
 * unsubscribe handler callbacks, so no result reaches a paused screen.
 */
package com.melretro.app.push;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBinding;

import com.melretro.app.webservice.model.config.PushConfig;

import de.lorbevik.business.android.aldi_us.R;

import app.shared.core.BaseActivity;
import shop.app.core.tracking.ScreenViewEvent;
import com.app.core.connectivity.ConnectivityMonitor;
import com.app.core.connectivity.ScreenStateController;
import core.common.app.databinding.LoadingSpinnerBinding;
import com.app.core.databinding.PushSettingsBinding;
import app.shared.core.di.AppComponent;
import com.app.core.push.PushConfigObserver;
import com.app.core.push.PushSettingsPresenter;
import com.app.core.push.PushSettingsView;
import com.app.core.push.TopicAdapter;
import com.app.core.push.TopicClickListener;
import com.app.core.push.tracking.PushSettingsAnalytics;
import com.app.core.ui.SwipeHelper;
import com.app.core.ui.SwipeHelperCallback;
import com.app.core.ui.TopicCache;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class PushSettingsActivity extends BaseActivity implements PushSettingsView {

    public PushSettingsPresenter presenter;
    public PushSettingsAnalytics analytics;
    public ConnectivityMonitor connectionChecker;
    public SwipeHelper swipeHelper;

    public ScreenStateController topicController;

    public PushSettingsBinding binding;
    public ViewGroup container;
    public RecyclerView topicList;
    public TopicAdapter adapter;
    public View loadingSpinner;

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. The root is cast to CoordinatorLayout and used as both the
        // root and the container in the binding.
        View inflate = getLayoutInflater().inflate(R.layout.push_settings_activity, null, false);
        // id always holds the view currently being looked up, so the exception names the first
        // missing one. For example, if topic_list is absent, id equals R.id.topic_list when the
        // throw is reached.
        int id = R.id.error_stub;
        ViewStub errorStub = (ViewStub)inflate.findViewById(id);
        if (errorStub != null) {
            id = R.id.loading_spinner_layout;
            View loadingSpinnerLayout = inflate.findViewById(id);
            if (loadingSpinnerLayout != null) {
                LoadingSpinnerBinding spinnerBinding = LoadingSpinnerBinding.bind(loadingSpinnerLayout);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)inflate;
                id = R.id.topic_list;
                RecyclerView topicList = (RecyclerView)inflate.findViewById(id);
                if (topicList != null) {
                    // Assigning the field here is what onCreate and onResume later read.
                    return binding = new PushSettingsBinding(coordinatorLayout, errorStub, spinnerBinding, coordinatorLayout, topicList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent component = e.m.AppHelpers.component;
        tracker = component.analyticsTracker();
        appPreferences = component.appPreferences();
        navigator = component.navigator();
        connectionChecker = component.connectivityMonitor();
        swipeHelper = component.swipeHelper();
        topicController = component.screenStateController();
        presenter = new PushSettingsPresenter(
                component.topicRepositoryProvider.get(),
                component.subscriptionStoreProvider.get(),
                new TopicCache(),
                component.swipeController(),
                component.connectionCheckerProvider.get(),
                component.workerManager());
        analytics = component.pushSettingsAnalytics();
        // The presenter reports back through view, and loadTopics casts that view back to this
        // activity.
        presenter.view = this;
        container = binding.container;
        topicList = binding.topicList;
        loadingSpinner = binding.loadingSpinnerLayout.spinner;
        // Turning off change animations stops rows from cross-fading when the adapter reports an
        // item change.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) topicList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
    }

    @Override public void onPause() {
        super.onPause();
        // clear() rather than dispose() keeps the CompositeDisposable usable for the load started
        // by the next onResume.
        presenter.disposables.clear();
        presenter.unsubscribeHandler.callback = null;
        presenter.subscribeHandler.callback = null;
    }

    @Override public void onResume() {
        super.onResume();
        if (connectionChecker.isConnected()) {
            topicController.setVisibility(View.GONE);
            // Children are removed and re-added in a fixed order (list, error view, spinner), so
            // repeated resumes never stack duplicate views.
            container.removeAllViews();
            container.addView(topicList);
            container.addView(binding.historyError);
            container.addView(binding.loadingSpinnerLayout.getRoot());
            // A fresh swipe callback is bound to the current list and error view on every
            // connected resume.
            swipeHelper.callback = new SwipeHelperCallback(topicList, binding.historyError, false);
            loadTopics();
        } else {
            // Offline path: the controller gets the container as both content and parent view,
            // plus this activity and the screen name, before showError is called.
            ScreenStateController controller = topicController;
            ViewGroup group = container;
            String screenName = getScreenName();
            controller.contentView = group;
            controller.parentView = group;
            controller.activity = this;
            controller.screenName = screenName;
            topicController.showError(connectionChecker.getErrorType(), 2);
        }
    }

    public final void loadTopics() {
        // The adapter is created once and kept across resumes, and later loads reuse it.
        if (adapter == null) {
            adapter = new TopicAdapter(new TopicClickListener(this), imageLoader);
            topicList.setAdapter(adapter);
        }
        ((PushSettingsActivity) presenter.view).loadingSpinner.setVisibility(View.VISIBLE);
        CompositeDisposable disposables = presenter.disposables;
        // Results are delivered on the main thread so the observer can update views.
        Single<PushConfig> request = presenter.configService.loadPushConfig(presenter.configKeyProvider.getKey()).observeOn(AndroidSchedulers.mainThread());
        PushConfigObserver observer = new PushConfigObserver(presenter, null);
        request.subscribe(observer);
        // Adding the observer to the presenter's disposables ties this request to onPause, which
        // clears them.
        disposables.add(observer);
    }

    @Override public String getScreenName() {
        return getString(R.string.tracking_category_push);
    }

    @Override
    public void trackScreenView() {
        ScreenViewEvent event = ScreenViewEvent.create(
                getScreenName(),
                getString(R.string.tracking_view_push_settings)
        );
        tracker.trackScreenView(event);
    }
}
