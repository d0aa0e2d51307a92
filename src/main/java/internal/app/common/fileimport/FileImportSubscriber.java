/*
 * Drives FileImportManager's dialog from the import Flowable: each percentage updates the bar, and
 * both completion and error dismiss it through release.
 */
package internal.app.common.fileimport;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/** Shows the import's progress and closes the dialog when it ends. */
public class FileImportSubscriber extends DisposableSubscriber<Integer> {

    private final FileImportManager manager;

    public FileImportSubscriber(FileImportManager manager, Object unused) {
        this.manager = manager;
    }

    @Override
    public void onNext(Integer percent) {
        // The dialog may already be released or never created, and progress is dropped then.
        if (manager.dialog != null) {
            manager.dialog.setProgress(percent);
        }
    }

    @Override
    public void onError(Throwable error) {
        timber.log.Timber.e(error, "File import failed");
        manager.release();
    }

    @Override
    public void onComplete() {
        manager.release();
    }
}
