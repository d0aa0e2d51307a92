/*
 * Runs a callable on the io scheduler and delivers its result or error on the main thread.
 * Delivery goes to whatever callback the field holds when the result arrives. Replacing the
 * callback between execute and delivery therefore redirects the result.
 */
package base.app.core.push.overlay;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs one step of the overlay off the main thread and hands its result to the callback set at that time. */
public class OverlayUseCase<T> {

    public interface Callback<T> {
        void onSuccess(T result);

        void onError(Throwable error);
    }

    public Callback<T> callback;

    public Disposable execute(Callable<T> work) {
        return Single.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null callback drops the result silently. The returned Disposable lets the
                    // caller cancel delivery.
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onError(error);
                    }
                });
    }
}
