// Stand-in for Firebase Messaging's EnhancedIntentService: a service that stops itself once the work for an intent is finished (a).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

public abstract class EnhancedIntentService extends Service {
    public void a(Intent intent) {
        stopSelf();
    }
}
