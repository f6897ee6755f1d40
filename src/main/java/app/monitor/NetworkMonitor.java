/*
 * Declares no members; NotificationHelper and HttpConnectionPool hold one as a dependency.
 */
package app.monitor;

public interface NetworkMonitor {
}
