/*
 * Moves a Single's subscription onto the IO scheduler and delivers its success or error on the
 * Android main thread.
 */
package shop.app.core.status;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs a load in the background and delivers it on the main thread. */
public class SingleSchedulerTransformer {

    public <T> Single<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
