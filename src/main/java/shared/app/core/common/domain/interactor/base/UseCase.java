/*
 * Runs an Observable that a Source builds on each call. Work subscribes on the IO scheduler,
 * results arrive on the Android main thread, and subscriptions are held until dispose.
 */
package shared.app.core.common.domain.interactor.base;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** One job of a screen: built when it runs, run in the background, answered on the main thread, disposed with the screen. */
public class UseCase<T> {

    public interface Source<T> {
        Observable<T> build(Object params);
    }

    private final Source<T> source;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UseCase(Source<T> source) {
        this.source = source;
    }

    public void execute(DisposableObserver<? super T> observer, Object params) {
        // defer makes build run at subscription time, on an IO thread, rather than on the caller's
        // thread.
        disposables.add(Observable.defer(() -> source.build(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    public void dispose() {
        // clear disposes the held subscriptions but keeps the container open, so execute still
        // works afterwards.
        disposables.clear();
    }
}
