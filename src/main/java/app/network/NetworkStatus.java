/*
 * Holds the ConnectivityManager and Application given to its constructor in final fields, and
 * defines no methods of its own.
 */
package app.network;

import android.app.Application;
import android.net.ConnectivityManager;

public final class NetworkStatus {
    public final ConnectivityManager connectivityManager;
    public final Application application;

    public NetworkStatus(ConnectivityManager connectivityManager, Application application) {
        this.connectivityManager = connectivityManager;
        this.application = application;
    }
}
