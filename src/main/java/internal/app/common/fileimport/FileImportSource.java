/*
 * Runs on subscription: reads the keys, stores each one through the repository and emits the share
 * done after each, then deletes the file and completes. If cancelled midway it stops without
 * finishing, so the file is kept and the import is not marked done.
 */
package internal.app.common.fileimport;

import android.app.Activity;

import java.io.File;
import java.util.List;
import java.util.Properties;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/** Imports the pending file entry by entry, emitting the percentage done. */
public class FileImportSource implements FlowableOnSubscribe<Integer> {

    private final FileImportRepository repository;
    private final Activity activity;

    public FileImportSource(FileImportRepository repository, Activity activity) {
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
        File file = repository.getFile(FileImportManager.FILE_NAME);
        Properties values = new Properties();
        List<String> keys = repository.readKeys(file, values);
        for (int i = 0; i < keys.size() && !emitter.isCancelled(); i++) {
            repository.store(keys.get(i), values.getProperty(keys.get(i)));
            // Integer percentage: with 3 keys the emissions are 33, 66 and 100; an empty file
            // emits nothing before completing.
            emitter.onNext((i + 1) * 100 / keys.size());
        }
        if (emitter.isCancelled()) {
            return;
        }
        repository.finish(file);
        emitter.onComplete();
    }
}
