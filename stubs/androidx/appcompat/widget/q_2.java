// Stand-in for a Firebase Messaging lambda under a short name: once a request has finished, it is no longer pending for its key.
// r is Room's InvalidationLiveDataContainer set of the live data that are observed, under the same name.
package androidx.appcompat.widget;

import com.google.firebase.messaging.c_2;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import app.task.Deferred;
import app.task.DeferredContinuation;

public final class q_2 implements DeferredContinuation {
    public final c_2 requests;
    public final String key;
    public final Set<Object> r = Collections.newSetFromMap(new IdentityHashMap<>());

    public q_2(c_2 requests, String key) {
        this.requests = requests;
        this.key = key;
    }

    @Override
    public Object then(Deferred task) {
        synchronized (requests) {
            requests.b.remove(key);
        }
        return task;
    }
}
