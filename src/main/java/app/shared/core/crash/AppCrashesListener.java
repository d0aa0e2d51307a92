/*
 * Records each crash report that App Center is about to process in the crash store, and then lets
 * the report be sent.
 */
package app.shared.core.crash;

import com.microsoft.appcenter.crashes.AbstractCrashesListener;
import com.microsoft.appcenter.crashes.model.ErrorReport;

/**
 * Records every crash of the previous run that App Center reports at start, then lets it be sent.
 */
public class AppCrashesListener extends AbstractCrashesListener {

    private final CrashDataSource dataSource;

    public AppCrashesListener(CrashDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public boolean shouldProcess(ErrorReport report) {
        // Reports without an app error time are stamped with the current time instead.
        long errorTime = report.getAppErrorTime() != null ? report.getAppErrorTime().getTime() : System.currentTimeMillis();
        dataSource.saveCrash(report.getId(), errorTime);
        // Always true, so no report is held back.
        return true;
    }
}
