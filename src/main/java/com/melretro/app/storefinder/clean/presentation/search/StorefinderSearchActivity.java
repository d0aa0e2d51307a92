/*
 * Builds the store search screen. inflateBinding inflates the layout by hand and stores the
 * binding, which onCreate then reads. onCreate wires a SearchPresenter from the app component,
 * points the presenter back at this activity, and reads the search term from the intent. onResume
 * may start a search through the presenter's search use case. onPause disposes all four use cases
 * and clears their subscriptions. The public view methods show or hide the loading spinner and a
 * lazily inflated no-results card.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import de.lorbevik.business.android.aldi_us.R;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBinding;

import app.shared.core.BaseActivity;
import app.core.main.common.EventTracker;
import app.core.main.common.data.store.model.mapper.OpeningHoursMapper;
import app.core.main.common.data.store.model.mapper.StoreMapper;
import app.core.main.databinding.LoadingSpinnerBinding;
import app.core.main.databinding.NoResultsBinding;
import app.core.main.databinding.StorefinderSearchBinding;
import app.shared.core.di.AppComponent;
import app.core.main.storefinder.feature.data.repository.search.SearchDataSource;
import app.core.main.storefinder.feature.data.repository.search.SearchParams;
import app.core.main.storefinder.feature.data.repository.search.SearchRequestMapper;
import app.core.main.storefinder.feature.data.repository.search.StoreRepository;
import app.core.main.storefinder.feature.data.repository.search.StoreResultMapper;
import app.core.main.storefinder.feature.presentation.search.SearchContract;
import app.core.main.storefinder.feature.presentation.search.SearchLoader;
import app.core.main.storefinder.feature.presentation.search.SearchPresenter;
import app.core.main.storefinder.feature.presentation.search.list.SearchListener;
import app.core.main.storefinder.feature.presentation.search.list.mapper.SearchListMapper;
import app.core.main.storefinder.feature.presentation.search.state.SearchViewState;
import app.core.main.storefinder.feature.presentation.search.state.mapper.SearchStateMapper;
import app.core.main.util.EmptyClickListener;
import app.core.main.util.view.SearchViewModel;
import app.core.main.viewstate.ErrorStateMapper;
import app.core.main.viewstate.ListViewStateHelper;
import app.core.main.viewstate.ViewStateHelper;
import runtime.container.AppContainer;

/**
 * Lets the user search for stores by a search term and shows the matching stores in a list.
 */
public class StorefinderSearchActivity extends BaseActivity implements SearchContract {

    /**
     * Intent extra under which the caller passes the search term; onCreate reads it only from
     * extras.
     */
    private static final String KEY_SEARCH_TERM = "key.search.term";
    public ViewStateHelper viewStateHelper;
    public SearchListener searchListener;
    public SearchPresenter presenter;
    public String searchTerm;
    public RecyclerView searchList;
    public SearchViewModel viewModel;
    public View noResultsView;
    public View loadingLayout;
    public SearchViewState stateHolder;
    public StorefinderSearchBinding binding;

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent; the root is cast to CoordinatorLayout below, so the layout's
        // root must be one.
        View view = getLayoutInflater().inflate(R.layout.storefinder_search_activity, null, false);

        // id always holds the view being looked up, so the exception names the first missing one.
        // For example, if error_stub is absent, id is R.id.error_stub when the throw runs.
        int id = R.id.error_content_stub;
        ViewStub errorContentBinding = view.findViewById(R.id.error_content_stub);
        if (errorContentBinding != null) {
            id = R.id.error_stub;
            ViewStub errorBinding = view.findViewById(R.id.error_stub);
            if (errorBinding != null) {
                id = R.id.list_search;
                RecyclerView listSearch = view.findViewById(R.id.list_search);
                if (listSearch != null) {
                    id = R.id.loading_spinner_layout;
                    View loadingSpinnerLayout = view.findViewById(R.id.loading_spinner_layout);
                    if (loadingSpinnerLayout != null) {
                        LoadingSpinnerBinding loadingSpinnerBinding = LoadingSpinnerBinding.bind(loadingSpinnerLayout);
                        // Stores the binding in the field and returns it. The root view fills both
                        // the root slot and the coordinator slot.
                        return binding = new StorefinderSearchBinding((CoordinatorLayout) view, errorContentBinding, errorBinding, listSearch,
                                loadingSpinnerBinding, (CoordinatorLayout) view);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All shared dependencies come from the static AppContainer component.
        AppComponent component = AppContainer.component;

        sessionManager = component.sessionManager();
        configRepository = component.configRepository();
        networkStatus = component.networkStatus();

        viewModel = new SearchViewModel();
        viewStateHelper = component.viewStateHelper();

        // Each onCreate builds new mappers, a new data source and a new repository for the
        // presenter; only the component's getters are shared.
        presenter = new SearchPresenter(
                component.contextProvider.get(),
                new SearchRequestMapper(),
                new StoreResultMapper(component.storeMapper()),
                new SearchDataSource(component.storeMapper()),
                new StoreRepository(
                        component.searchApi(),
                        new OpeningHoursMapper(),
                        component.storeCache()
                ),
                component.userLocationProvider.get(),
                component.eventTracker(),
                new SearchListMapper(),
                new SearchStateMapper(),
                component.storeSettingsRepository(),
                new ErrorStateMapper()
        );

        // Depends on binding having been set by inflateBinding before this point.
        searchList = binding.searchList;
        loadingLayout = binding.loadingLayout.spinnerLayout;
        // The list state helper works on the same RecyclerView and error stub the activity uses.
        viewStateHelper.listStateHelper = new ListViewStateHelper(searchList, binding.errorStub, false);

        // Set after construction so the presenter's view callbacks reach this activity.
        presenter.view = this;

        // Setting a listener makes the spinner layout clickable, so it takes taps while it is
        // shown.
        loadingLayout.setOnClickListener(new EmptyClickListener());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchList.setLayoutManager(layoutManager);
        // Tells RecyclerView that item changes do not change its own size, which lets it skip some
        // relayouts.
        searchList.setHasFixedSize(true);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.STORES_PROPOSAL_TITLE));
        }

        // With no intent or no extras, searchTerm stays null and performSearch does nothing.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            searchTerm = intent.getExtras().getString(KEY_SEARCH_TERM);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing the use cases and clearing subscriptions stops pending results from arriving
        // while the screen is paused; onResume can search again.
        SearchPresenter presenter = this.presenter;
        presenter.searchUseCase.dispose();
        presenter.storeDetailsUseCase.dispose();
        presenter.nearbyStoresUseCase.dispose();
        presenter.locationUseCase.dispose();
        presenter.subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Search again unless a state is already shown; while the loading spinner is visible, always search.
        if (stateHolder != null
                || searchListener != null
                || viewStateHelper.hasPendingState()
                || noResultsView != null && noResultsView.getVisibility() == View.VISIBLE
        ) {

            if (loadingLayout.getVisibility() == View.VISIBLE) {
                performSearch();
            }

        } else {
            performSearch();
        }
    }

    public final void performSearch() {
        String term = searchTerm;
        // A null term sends no request at all.
        if (term == null) {
            return;
        }
        SearchPresenter presenter = this.presenter;
        // The filter is read from presenter.searchSettings at call time, so each search uses the
        // current filter.
        presenter.searchUseCase.execute(new SearchLoader(presenter, null),
                new SearchParams(term, presenter.searchSettings.filter));
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_storelocator_search);
    }

    public void hideLoadingSpinner() {
        // GONE also frees the spinner's space in the layout.
        loadingLayout.setVisibility(View.GONE);
    }

    public void showNoResultsState() {
        SearchViewModel viewModel = this.viewModel;
        ViewStub errorContentStub = binding.errorContentStub;
        NoResultsBinding noResultsBinding = viewModel.noResultsBinding;
        NoResultsBinding shownBinding;
        MaterialCardView noResultsCard;
        // Reuse path: the card was inflated before, so it is only shown again and its text reset.
        if (noResultsBinding != null) {
            noResultsBinding.root.setVisibility(View.VISIBLE);
            viewModel.noResultsBinding.errorText.setText(R.string.STORELOCATOR_SEARCH_NO_RESULTS);
            shownBinding = viewModel.noResultsBinding;
            noResultsCard = shownBinding.root;
        } else {
            // The no-results card is inflated from its stub the first time it is needed.
            if (errorContentStub != null) {
                // A ViewStub can be inflated only once. Caching the binding in viewModel keeps
                // this path from running a second time.
                View inflated = errorContentStub.inflate();
                MaterialCardView card = (MaterialCardView) inflated;
                int id = R.id.errorText;
                TextView errorText = inflated.findViewById(R.id.errorText);
                ImageView errorIcon = null;
                // errorIcon stays null when errorText is missing, so the throw below reports
                // whichever of the two was not found, tracked by id.
                if (errorText != null) {
                    id = R.id.ic_error;
                    errorIcon = inflated.findViewById(R.id.ic_error);
                }
                if (errorIcon == null) {
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
                }
                // The inflated card serves as both the root and the card.
                viewModel.noResultsBinding = new NoResultsBinding(card, card, errorText, errorIcon);
                card.setVisibility(View.VISIBLE);
                viewModel.noResultsBinding.errorText.setText(R.string.STORELOCATOR_SEARCH_NO_RESULTS);
            }
            shownBinding = viewModel.noResultsBinding;
            // If the stub is null and nothing was cached, the binding stays null and noResultsView
            // becomes null.
            noResultsCard = shownBinding == null ? null : shownBinding.root;
        }
        // Recorded so onResume and hideNoResults can test whether the card is showing.
        noResultsView = noResultsCard;
    }

    public void hideNoResults() {
        if (noResultsView != null) {
            noResultsView.setVisibility(View.GONE);
        }
        // The helper's state is cleared even when no card was ever inflated.
        viewStateHelper.clearState();
    }

    public class SearchStateListener implements SearchViewState.Listener {

    }

    /**
     * Holds a search term and its source as final fields.
     */
    public class SearchTermCallback implements SearchListener.Callback {

        public final String term;
        public final String source;

        public SearchTermCallback(String term, String source) {
            this.term = term;
            this.source = source;
        }
    }
}
