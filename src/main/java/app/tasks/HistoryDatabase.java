package app.tasks;

import android.app.Application;

/** The browsing-history database. */
public final class HistoryDatabase {
    public final Application application;

    public HistoryDatabase(Application application) {
        this.application = application;
    }
}
