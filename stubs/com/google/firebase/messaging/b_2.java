// Stand-in for Firebase Messaging's Metadata under a short name: the app's default sender id; no Firebase project is set up here, so none.
package com.google.firebase.messaging;

public final class b_2 {
    private b_2() {
    }

    public static String b(Object app) {
        return null;
    }
}
