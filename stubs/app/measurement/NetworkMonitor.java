// Stand-in for a Firebase Measurement piece: whether the device is online.
package app.measurement;

public interface NetworkMonitor {
    boolean isConnected();
}
