// Stand-in for the Google Mobile Ads SDK's Clearcut logger: the request being built (b), whether it takes signals (c), and the logged events.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import app.ads.ClearcutRequest;
import app.ads.EventWrapper;
import app.ads.MessageBuilder;

public final class w_2 {
    public final MessageBuilder<ClearcutRequest> b = ClearcutRequest.newBuilder();
    public boolean c;
    public final List<Object> logged = new ArrayList<>();

    /** Adds the event to the request. */
    public void b(EventWrapper event) {
        logged.add(event);
    }

    /** Logs the request as the given event type. */
    public void a(x_2 type) {
        logged.add(type);
    }
}
