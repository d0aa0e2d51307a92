/*
 * Sits between the drawer and the features use case: it writes a changed checkbox through to the
 * features and offers use cases that stream the current filter states one by one. initialUseCase
 * and restoreUseCase read the same states, and each run of their factory asks features.states()
 * again, so later changes are seen.
 */
package shared.app.core.storefinder.clean.presentation.filter;

import com.melretro.app.storefinder.clean.presentation.filter.feature.FilterFeature;

import io.reactivex.rxjava3.core.Observable;
import shared.app.core.common.domain.interactor.base.UseCase;
import shared.app.core.storefinder.clean.domain.feature.usecase.GetStoreFeaturesUseCase;
import shared.app.core.storefinder.clean.domain.search.model.FilterState;

/** The filter drawer's jobs: open it, show the stored filter states, change one. */
public class FilterPresenter {
    public final FilterDrawerController view;
    private final GetStoreFeaturesUseCase features;
    /**
     * Always emits the single value true.
     */
    public final UseCase<Boolean> openUseCase = new UseCase<>(params -> Observable.just(true));
    public final UseCase<FilterState> initialUseCase;
    public final UseCase<FilterState> restoreUseCase;

    public FilterPresenter(FilterDrawerController view, GetStoreFeaturesUseCase features) {
        this.view = view;
        this.features = features;
        initialUseCase = new UseCase<>(params -> Observable.fromIterable(features.states()));
        restoreUseCase = new UseCase<>(params -> Observable.fromIterable(features.states()));
    }

    public void onFilterChanged(FilterFeature feature, boolean checked) {
        // Only stores the choice; the reload is started by the drawer row after this returns.
        features.set(feature, checked);
    }
}
