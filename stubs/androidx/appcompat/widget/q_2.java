// Stand-in for a Firebase Messaging lambda under an obfuscated name: once a request has finished, it is no longer pending for its key.
package androidx.appcompat.widget;

import com.google.firebase.messaging.c_2;

import app.task.Deferred;
import app.task.DeferredContinuation;

public final class q_2 implements DeferredContinuation {
    public final c_2 requests;
    public final String key;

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
