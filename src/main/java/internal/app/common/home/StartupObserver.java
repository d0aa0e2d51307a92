package internal.app.common.home;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

public class StartupObserver extends DisposableCompletableObserver {

    public StartupObserver(HomePresenter presenter, Object unused) {
    }

    @Override
    public void onComplete() {
        timber.log.Timber.d("Startup tasks done");
    }

    @Override
    public void onError(Throwable error) {
        timber.log.Timber.w(error, "Startup tasks failed");
    }
}
