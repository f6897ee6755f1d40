/*
 * Looks up a work spec by id and, if one is found and its b() check passes, records it in the
 * processor's collections while holding the processor's lock.
 */
package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import d2.p_2;
import d2.q_2;
import d2.r_2;

public class ForegroundStartTask implements Runnable {

    public final a_2 processor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStartTask(
            a_2 processor,
            WorkDatabase database,
            String workSpecId) {
        this.processor = processor;
        this.workDatabase = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        q_2 workSpecDao = workDatabase.t();
        p_2 workSpec = ((r_2) workSpecDao).k(workSpecId);

        if (workSpec == null || !workSpec.b()) {
            return;
        }

        // Holding processor.t keeps the map put, the list add and the y.b call together for any
        // other code that locks the same object.
        synchronized (processor.t) {
            processor.w.put(workSpecId, workSpec);
            processor.x.add(workSpec);
            processor.y.b(processor.x);
        }
    }
}
