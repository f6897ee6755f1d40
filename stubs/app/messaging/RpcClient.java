// Stand-in for Firebase Messaging's GmsRpc: no Play services here to answer a request, so every request fails as the service being unavailable.
package app.messaging;

import android.os.Bundle;

import java.io.IOException;

import app.task.Deferred;

public final class RpcClient {
    /** The Firebase app the requests are for. */
    public final Object app;

    public RpcClient(Object app) {
        this.app = app;
    }

    public Deferred startRpc(String token, String senderId, String scope, Bundle extras) {
        return Deferred.failed(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Deferred extractResponse(Deferred task) {
        return task;
    }
}
