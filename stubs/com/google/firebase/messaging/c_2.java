// Stand-in for Firebase Messaging's RequestDeduplicator under a short name: the executor (a) and the pending request per key (b).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.task.Deferred;

public final class c_2 {
    public final Executor a;
    public final Map<String, Deferred> b = new HashMap<>();

    public c_2(Executor executor) {
        a = executor;
    }
}
