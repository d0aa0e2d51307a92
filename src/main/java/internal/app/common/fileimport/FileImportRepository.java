/*
 * Reads the import file from the app's internal files directory with java.util.Properties and
 * stores each entry as a string preference. It then deletes the file and marks the import done.
 */
package internal.app.common.fileimport;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The settings file an older version of the app left behind for import (key=value lines): read into the preferences,
 * then deleted.
 */
public class FileImportRepository {

    private final Context context;
    private final SharedPreferences preferences;

    public FileImportRepository(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public File getFile(String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    public List<String> readKeys(File file, Properties into) throws IOException {
        // try-with-resources closes the stream even when load fails; a missing file throws
        // FileNotFoundException, an IOException, to the caller.
        try (InputStream in = new FileInputStream(file)) {
            into.load(in);
        }
        return new ArrayList<>(into.stringPropertyNames());
    }

    public void store(String key, String value) {
        // Each entry is a separate edit applied in the background.
        preferences.edit().putString(key, value).apply();
    }

    public void finish(File file) {
        if (!file.delete()) {
            timber.log.Timber.w("Imported file %s could not be deleted", file);
        }
        // Set even when the file could not be deleted.
        preferences.edit().putBoolean("file.import.done", true).apply();
    }
}
