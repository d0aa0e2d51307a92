package internal.app.common.home;

import com.melretro.app.home.HomeActivity;
import com.melretro.app.webservice.WebService;
import com.melretro.app.webservice.model.home.AppDataContainer;
import com.melretro.app.webservice.model.home.Item;

import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_us.R;
import internal.app.common.data.HomeItem;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/** Shows the loaded home items and ends the refresh; a failed load shows the error (with retry). */
public class HomeDataObserver extends DisposableSingleObserver<AppDataContainer> {

    private final HomePresenter presenter;

    public HomeDataObserver(HomePresenter presenter, Object unused) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AppDataContainer data) {
        List<HomeItem> items = new ArrayList<>();
        for (Item item : data.getItems()) {
            items.add(new HomeItem(item));
        }
        if (presenter.view instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) presenter.view;
            activity.refreshHelper.refreshLayout.setRefreshing(false);
            activity.recyclerView.setEnabled(true);
        }
        presenter.view.showItems(items);
    }

    @Override
    public void onError(Throwable error) {
        timber.log.Timber.w(error, "Home data could not be loaded");
        boolean notFound = error instanceof WebService.WebServiceException && ((WebService.WebServiceException) error).code == 404;
        presenter.view.showError(notFound ? R.string.legacyhome_error_no_home : R.string.legacyhome_error_loading);
    }
}
