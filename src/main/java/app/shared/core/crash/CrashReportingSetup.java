/*
 * Only carries the crash store it is given, in a public final field.
 */
package app.shared.core.crash;

public class CrashReportingSetup {

    public final CrashDataSource dataSource;

    public CrashReportingSetup(CrashDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
