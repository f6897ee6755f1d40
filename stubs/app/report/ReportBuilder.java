// Stand-in for ACRA's ReportBuilder: what a report is made from.
package app.report;

public final class ReportBuilder {
    public final Throwable exception;
    public final Thread uncaughtExceptionThread;

    public ReportBuilder(Throwable exception, Thread uncaughtExceptionThread) {
        this.exception = exception;
        this.uncaughtExceptionThread = uncaughtExceptionThread;
    }
}
