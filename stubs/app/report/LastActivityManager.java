// Stand-in for ACRA's LastActivityManager; the code names it only as a parameter type.
package app.report;

public final class LastActivityManager {
}
