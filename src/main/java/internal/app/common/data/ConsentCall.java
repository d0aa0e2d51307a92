/*
 * Fits as the function of a flatMap on the remote consent state: each remote state is passed to
 * ConsentRepository.merge.
 */
package internal.app.common.data;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/** Turns the server's consent page into the state shown: with the stored decision, or the stored page when unreachable. */
public class ConsentCall implements Function<ConsentState, SingleSource<ConsentState>> {

    private final ConsentRepository repository;

    public ConsentCall(ConsentRepository repository) {
        this.repository = repository;
    }

    @Override
    public SingleSource<ConsentState> apply(ConsentState remote) {
        // fromCallable defers merge and its preference write until subscription, and delivers
        // anything merge throws as the Single's error.
        return Single.fromCallable(() -> repository.merge(remote));
    }
}
