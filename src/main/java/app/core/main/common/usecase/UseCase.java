/*
 * Runs a job's Single on the IO scheduler and delivers the result to the observer on the main
 * thread. Each subscription is kept, so dispose cancels all that are still running. The use case
 * stays usable after dispose, because clear leaves the container open for new work.
 */
package app.core.main.common.usecase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** One background job: run with its parameters, answered on the main thread, disposed with the screen. */
public class UseCase<P, R> {

    public interface Job<P, R> {
        Single<R> build(P params);
    }

    private final Job<P, R> job;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UseCase(Job<P, R> job) {
        this.job = job;
    }

    public void execute(DisposableSingleObserver<R> observer, P params) {
        disposables.add(job.build(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void dispose() {
        disposables.clear();
    }
}
