// Stand-in for Firebase Messaging's FirebaseMessaging: its request client (e) and its request de-duplicator (f).
package com.google.firebase.messaging;

import app.messaging.RpcClient;

public class FirebaseMessaging {
    public final RpcClient e;
    public final c_2 f;

    public FirebaseMessaging(RpcClient rpc, c_2 requests) {
        e = rpc;
        f = requests;
    }
}
