/*
 * Runs when the screen resumes and receives the presenter's current stores. Three flags decide the
 * outcome: reset clears the query, restoreSearch reopens the search without the keyboard if a
 * query remains, and otherwise a reset not started by the presenter forces a reload.
 */
package shared.app.core.storefinder.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import java.util.List;

import app.core.main.common.data.store.model.Store;
import io.reactivex.rxjava3.observers.DisposableObserver;

/** Back on the screen: clears a reset search, or opens the search again that a result asked to restore. */
public class ResumeObserver extends DisposableObserver<List<Store>> {
    private final StorefinderPresenter presenter;
    private final boolean reset;
    private final boolean presenterAction;
    private final boolean restoreSearch;

    public ResumeObserver(StorefinderPresenter presenter, boolean reset, boolean presenterAction, boolean restoreSearch) {
        this.presenter = presenter;
        this.reset = reset;
        this.presenterAction = presenterAction;
        this.restoreSearch = restoreSearch;
    }

    @Override
    public void onNext(List<Store> stores) {
        StorefinderOverviewActivity activity = (StorefinderOverviewActivity) presenter.view;
        if (reset) {
            // Cleared before the check below, so with reset and restoreSearch both true the search
            // is not reopened.
            presenter.query = null;
        }
        // Example: reset false, restoreSearch true and query "Main" reopen the search; reset true,
        // presenterAction false and restoreSearch false reload; reset true with presenterAction
        // true does nothing further.
        if (restoreSearch && presenter.query != null) {
            activity.bottomSheetState.requestSearch(false);
        } else if (reset && !presenterAction) {
            presenter.reloadStores();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.showError(e);
    }

    @Override
    public void onComplete() {
    }
}
