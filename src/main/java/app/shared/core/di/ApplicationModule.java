/*
 * Hands out the Application it was built with, either as itself or as its application Context,
 * which lives as long as the process.
 */
package app.shared.core.di;

import android.app.Application;
import android.content.Context;

public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }

    public Context provideContext() {
        return application.getApplicationContext();
    }
}
