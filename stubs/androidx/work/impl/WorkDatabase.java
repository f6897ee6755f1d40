// Stand-in for WorkManager's WorkDatabase: keeps the work specs in memory; t() is its workSpecDao.
package androidx.work.impl;

import d2.q_2;
import d2.r_2;

public class WorkDatabase {
    private final r_2 workSpecDao = new r_2();

    public q_2 t() {
        return workSpecDao;
    }
}
