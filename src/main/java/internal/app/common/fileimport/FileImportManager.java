package internal.app.common.fileimport;

import android.app.Activity;
import android.app.ProgressDialog;

import de.lorbevik.business.android.aldi_us.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The import of a pending file, with its progress dialog; runs once per process ({@link #isRunning}). */
public class FileImportManager {

    public static final String FILE_NAME = "import_settings.properties";
    public static boolean isRunning;

    public final FileImportRepository repository;
    public final String fileName = FILE_NAME;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ProgressDialog dialog;

    public FileImportManager(FileImportRepository repository) {
        this.repository = repository;
    }

    public void createDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.legacyhome_file_import));
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setMax(100);
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
