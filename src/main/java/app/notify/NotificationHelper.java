/*
 * Keeps a NetworkMonitor, the Application and a HistoryDatabase in public final fields set once by
 * the constructor. It defines no behaviour, so users read these fields directly.
 */
package app.notify;

import android.app.Application;
import app.monitor.NetworkMonitor;
import app.tasks.HistoryDatabase;

public final class NotificationHelper {
    public final NetworkMonitor networkMonitor;
    public final Application application;
    public final HistoryDatabase historyDatabase;

    public NotificationHelper(NetworkMonitor networkMonitor, Application application, HistoryDatabase historyDatabase) {
        this.networkMonitor = networkMonitor;
        this.application = application;
        this.historyDatabase = historyDatabase;
    }
}
