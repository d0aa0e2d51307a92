/*
 * Opens the app's private preferences file and the app-db database, doing the work anew on every
 * call.
 */
package app.shared.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import core.app.data.db.DaoMaster;
import core.app.data.db.DaoSession;

public class StorageModule {

    public SharedPreferences providePreferences(Context context) {
        // The package name plus this suffix matches the default preferences file name, so both
        // refer to the same file.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public DaoSession provideDaoSession(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, "app-db");
        return new DaoMaster(helper.getWritableDb()).newSession();
    }
}
