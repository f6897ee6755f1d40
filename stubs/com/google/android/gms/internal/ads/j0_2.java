// Stand-in for the Google Mobile Ads settings manager that MobileAds.initialize drives.
// No ads service stands behind it: start-up only records its state.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.ads.ut0;
import app.ads.wu;
import app.ads.yl;

public class j0_2 {
    private static j0_2 instance;

    public final List<x6.c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public Settings c;
    public boolean d;
    public boolean e;
    public ut0 g;

    public static synchronized j0_2 a() {
        if (instance == null) {
            instance = new j0_2();
        }
        return instance;
    }

    /** The SDK version string. */
    public String b() {
        return "1";
    }

    /** The initialization status handed to listeners. */
    public x6.b_2 c() {
        return new x6.b_2() {
        };
    }

    public void d(Context context) {
        if (c == null) {
            c = new Settings();
        }
    }

    /** The settings binder: each call is accepted and does nothing. */
    public static class Settings {
        public void Y3(yl listener) throws RemoteException {
        }

        public void o3(wu provider) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void X2(String appId, s7.b_2<?> wrapper) throws RemoteException {
        }
    }
}
